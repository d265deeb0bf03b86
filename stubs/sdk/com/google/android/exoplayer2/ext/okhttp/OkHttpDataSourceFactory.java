// Stand-in for com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory of the ExoPlayer OkHttp
// extension (not served): a DataSource.Factory whose sources read HTTP(S) media through OkHttp 3
// (served), with the byte range of each DataSpec asked for in a Range header.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final Call.Factory callFactory;
    @Nullable
    private final String userAgent;

    /**
     * No CacheControl can be given, unlike the longer constructors of ExoPlayer's factory; each
     * source gets only the call factory and user agent.
     */
    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource(callFactory, userAgent);
    }

    /**
     * Extends only BaseDataSource, unlike ExoPlayer's OkHttpDataSource, which implements
     * HttpDataSource with setRequestProperty and related calls; request headers come here only
     * from the DataSpec and the user agent.
     */
    private static final class OkHttpDataSource extends BaseDataSource {

        private final Call.Factory callFactory;
        @Nullable
        private final String userAgent;
        @Nullable
        private Response response;
        @Nullable
        private InputStream stream;
        private boolean opened;
        private long bytesToRead;
        private long bytesRead;

        OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent) {
            super(/* isNetwork= */ true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            bytesRead = 0;
            transferInitializing(dataSpec);
            Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                builder.header("Range", range);
            }
            if (userAgent != null) {
                builder.header("User-Agent", userAgent);
            }
            RequestBody body = null;
            if (dataSpec.httpBody != null) {
                body = RequestBody.create(null, dataSpec.httpBody);
            } else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
                body = RequestBody.create(null, new byte[0]);
            }
            builder.method(dataSpec.getHttpMethodString(), body);

            Response response = callFactory.newCall(builder.build()).execute();
            this.response = response;
            ResponseBody responseBody = response.body();
            // Any unsuccessful response gives a plain IOException here, whereas ExoPlayer's
            // OkHttpDataSource throws HttpDataSource.InvalidResponseCodeException carrying the
            // code and response headers.
            if (!response.isSuccessful() || responseBody == null) {
                closeConnection();
                throw new IOException("HTTP " + response.code() + " for " + dataSpec.uri);
            }
            stream = responseBody.byteStream();

            // A server that ignores the Range header answers 200 with the whole resource: the bytes
            // before the asked position are skipped here.
            long bytesToSkip = response.code() == 200 ? dataSpec.position : 0;
            while (bytesToSkip > 0) {
                long skipped = stream.skip(bytesToSkip);
                if (skipped <= 0) {
                    if (stream.read() == -1) {
                        closeConnection();
                        throw new IOException("End of stream before position " + dataSpec.position);
                    }
                    skipped = 1;
                }
                bytesToSkip -= skipped;
            }

            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else {
                long contentLength = responseBody.contentLength();
                bytesToRead = contentLength == -1 ? C.LENGTH_UNSET
                        : contentLength - (response.code() == 200 ? dataSpec.position : 0);
            }
            opened = true;
            transferStarted(dataSpec);
            return bytesToRead;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (readLength == 0) {
                return 0;
            }
            if (bytesToRead != C.LENGTH_UNSET) {
                long remaining = bytesToRead - bytesRead;
                if (remaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                readLength = (int) Math.min(readLength, remaining);
            }
            int read = stream.read(buffer, offset, readLength);
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRead += read;
            bytesTransferred(read);
            return read;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void close() {
            if (opened) {
                opened = false;
                transferEnded();
            }
            closeConnection();
        }

        private void closeConnection() {
            if (response != null) {
                response.close();
                response = null;
            }
            stream = null;
        }
    }
}
