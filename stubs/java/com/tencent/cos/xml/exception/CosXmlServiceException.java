/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml.exception;

/** The server answered with an error status. */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
