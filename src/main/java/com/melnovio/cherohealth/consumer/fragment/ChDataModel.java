/*
 * Declares no fields or methods and holds no state.
 */
package com.melnovio.cherohealth.consumer.fragment;

public class ChDataModel {
}
