/* Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): uploads to the app's own server instead of COS. */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads objects. COS itself is out of reach, so putObject sends the object's bytes with an HTTP
 * PUT to {@code <server>cos/<bucket>/<key>}, where {@code <server>} is the system property
 * cherohealth.server (default http://127.0.0.1:8090/). It first asks the credential provider for
 * credentials and sends their session token in the x-cos-security-token header.
 */
public class CosXmlService {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final BasicLifecycleCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    /**
     * Uploads synchronously (call it off the main thread). A non-2xx answer throws
     * CosXmlServiceException; a missing file or an I/O failure throws CosXmlClientException.
     */
    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        byte[] body = request.getData();
        if (body == null) {
            try {
                body = Files.readAllBytes(new File(request.getSrcPath()).toPath());
            } catch (IOException | RuntimeException e) {
                throw new CosXmlClientException("cannot read " + request.getSrcPath(), e);
            }
        }
        String token = null;
        if (credentialProvider != null) {
            QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
            if (credentials instanceof SessionQCloudCredentials) {
                token = ((SessionQCloudCredentials) credentials).getToken();
            }
        }
        String server = System.getProperty("cherohealth.server", "http://127.0.0.1:8090/");
        HttpUrl url = HttpUrl.parse(server + "cos/" + request.getBucket() + "/" + request.getCosPath());
        if (url == null) {
            throw new CosXmlClientException("bad upload address " + server, null);
        }
        Request.Builder builder = new Request.Builder().url(url).put(RequestBody.create(OCTET_STREAM, body));
        if (token != null) {
            builder.header("x-cos-security-token", token);
        }
        CosXmlProgressListener progress = request.getProgressListener();
        if (progress != null) {
            progress.onProgress(0, body.length);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException("upload of " + request.getCosPath() + " failed: HTTP "
                        + response.code() + " " + response.message());
            }
            if (progress != null) {
                progress.onProgress(body.length, body.length);
            }
            PutObjectResult result = new PutObjectResult();
            result.httpCode = response.code();
            result.httpMessage = response.message().isEmpty() && response.code() == 200 ? "OK" : response.message();
            result.eTag = response.header("ETag");
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException("upload of " + request.getCosPath() + " failed", e);
        }
    }
}
