/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): only what this app calls. */
package com.tencent.cos.xml;

/**
 * Region and scheme of the COS service. The stand-in service uploads to the app's own server
 * (system property cherohealth.server), so these values are not used for the address.
 */
public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
