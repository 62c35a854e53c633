/*
 * Each response passes through intercept, which swaps its body for a ProgressBody that forwards
 * type and length to the original. Whoever reads the body goes through one cached buffered source
 * whose ForwardingSource adds up the bytes of each read. When the whole-number percentage changes,
 * the new value is posted to the listener through the executor, so progress only moves while the
 * body is being read.
 */
package com.melnovio.cherohealth.consumer.download;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps every response body so that reading it reports the download progress (0-100) to the
 * listener, through the executor (DownloadUtil passes one that runs on the main thread). A body
 * of unknown length reports no progress.
 */
public class DownloadInterceptor implements Interceptor {

    private final Executor mExecutor;
    private final DownloadListener mListener;

    public DownloadInterceptor(Executor executor, DownloadListener listener) {
        mExecutor = executor;
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // No body means nothing to count, so the response passes through as it is.
        if (body == null) {
            return response;
        }
        // newBuilder keeps status and headers; only the body is replaced.
        return response.newBuilder().body(new ProgressBody(body)).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody mBody;
        /**
         * Built on the first source() call and reused, so every reader shares one stream and one
         * byte count.
         */
        private BufferedSource mSource;

        ProgressBody(ResponseBody body) {
            mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(progressSource(mBody.source()));
            }
            return mSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                private long mRead = 0;
                // Starts at -1 so that the first computed value, even 0, is reported.
                private int mLastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // contentLength is -1 when the length is unknown, which fails total > 0 below,
                    // as does a zero-length body.
                    long total = contentLength();
                    // -1 marks the end of the stream and is not added to the count.
                    if (read != -1) {
                        mRead += read;
                    }
                    if (mListener != null && total > 0) {
                        // Integer division truncates: with total 2,000,000 and mRead 730,000 this
                        // gives 36.
                        final int progress = (int) (mRead * 100 / total);
                        if (progress != mLastProgress) {
                            mLastProgress = progress;
                            // The final local fixes the value of this read, and the listener runs
                            // on the executor's thread, not the reading one.
                            mExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    mListener.onProgress(progress);
                                }
                            });
                        }
                    }
                    return read;
                }
            };
        }
    }
}
