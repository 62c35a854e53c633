package com.melnovio.cherohealth.consumer;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name exposed to code; it must match the manifest declaration.
     */
    public static final String consumer="getui.permission.GetuiService.com.melnovio.cherohealth.consumer";
  }
}
