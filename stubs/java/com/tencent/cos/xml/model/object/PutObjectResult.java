/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml.model.object;

/** The server's answer to an upload. */
public class PutObjectResult {

    public int httpCode;
    public String httpMessage;
    /** The ETag header of the answer, or null. */
    public String eTag;

    public String printResult() {
        return httpCode + " " + httpMessage + " eTag=" + eTag;
    }
}
