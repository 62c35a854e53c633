/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml.exception;

/** The request could not be made or sent (missing file, no connection, ...). */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
