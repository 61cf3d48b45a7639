package com.syrira.common.network.interceptor;

import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.StringUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

class Printer {
    private static String N = "\n";
    private static String DOUBLE_SPACE = "  ";
    private static String METHOD_TAG = "Method:";
    private static String URL_TAG = "URL:";
    private static String HEADERS_TAG = "Headers:";
    private static String BODY_TAG = "Body:";

    static void printJsonRequest(AutoDataEncryptInterceptor.Builder builder, RequestBody requestBody, String url,
                                 Headers headers, String method) {
        String requestEncry;
        // headersToString ends every header with a newline, so the body section starts on its own
        // line.
        String requestStr = N + URL_TAG + DOUBLE_SPACE + url + N + METHOD_TAG + DOUBLE_SPACE + method + N + HEADERS_TAG + N + headersToString(headers);
        boolean hasRequestBody = requestBody != null;
        try {
            if (hasRequestBody) {
                Buffer bufferedSink = new Buffer();
                // writeTo copies the body into a fresh buffer, and only that copy is read for the
                // log.
                requestBody.writeTo(bufferedSink);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // A content type without a charset still falls back to UTF-8.
                    charset = contentType.charset(UTF8);
                }
                requestEncry = bufferedSink.readString(charset);
                // An empty body adds no section; otherwise every backslash is removed, so
                // {\"a\":1} is logged as {"a":1}.
                if(!StringUtils.isEmpty(requestEncry))
                    requestStr = requestStr + BODY_TAG + N + requestEncry.replaceAll("\\\\", "") + N;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.dTag(builder.getTag(), requestStr);
    }

    static void printJsonResponse(AutoDataEncryptInterceptor.Builder builder, long chainMs, boolean isSuccessful

            , int code, Headers headers, Response response, String method, String url) throws IOException {
        // Everything is gathered into one string so the log holds a single entry per response.
        String responseStr = N + URL_TAG + DOUBLE_SPACE + url + N + "Code:" + DOUBLE_SPACE + code + DOUBLE_SPACE + "ResponseState:" + DOUBLE_SPACE + isSuccessful + DOUBLE_SPACE + "Times:" + DOUBLE_SPACE + chainMs + "ms" + N + METHOD_TAG + DOUBLE_SPACE + method + N;
        responseStr = responseStr + HEADERS_TAG + N + headersToString(headers);
        responseStr += printResponseBodyParam(response, headers);
        LogUtils.dTag(builder.getTag(), responseStr);
    }

    private static String headersToString(Headers headers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String value = headers.value(i);
            // token values are kept out of the log
            if (headers.name(i).toLowerCase(Locale.ROOT).endsWith("-token")) {
                // The check ignores case, so App-Token and User-Token are both masked.
                value = "***";
            }
            // Each header becomes a tab-indented "Name:value" line.
            sb.append("\t").append(headers.name(i)).append(":").append(value).append(N);
        }
        return sb.toString();
    }

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private static String printResponseBodyParam(Response response, Headers headers) throws IOException {
        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown, so only a declared length of zero skips
        // the body text below.
        long contentLength = responseBody.contentLength();
        String responseStr = BODY_TAG + N;
        // hasBody is false for example for a HEAD request, or for a 204 without a length or
        // chunked encoding.
        if (!HttpHeaders.hasBody(response)) responseStr += "<-- END HTTP";
        else if (bodyHasUnknownEncoding(response.headers())) {
            responseStr += "<-- END HTTP" + " (encoded body omitted)";
        } else {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body; since only clones of that buffer
            // are read, it stays intact for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Long gzippedLength = null;
            // gzippedLength records the compressed size before a clone is inflated into a new
            // buffer.
            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                gzippedLength = buffer.size();
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // Only the first bytes decide this; see isPlaintext.
            if (!isPlaintext(buffer)) {
                responseStr += ("<-- END HTTP" + " (binary " + buffer.size() + "-byte body omitted)");
            }
            if (contentLength != 0) {
                // Read from a clone so that buffer.size() below still reports the full length.
                String bodyText = buffer.clone().readString(charset);
                try {
                    responseStr = responseStr + decodeUnicode(bodyText);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    // Text with malformed escapes is logged as read.
                    responseStr = responseStr + bodyText;
                }
            }
            if (gzippedLength != null) {
                // For example, a 1200-byte text that arrived as 300 gzipped bytes ends with
                // (1200-byte, 300-gzipped-byte body).
                responseStr += ("<-- END HTTP" + " (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
            } else {
                responseStr += ("<-- END HTTP" + " (" + buffer.size() + "-byte body)");
            }
        }
        return responseStr;
    }

    /**
     * Turns \\uxxxx sequences and escaped control characters into plain characters.
     */
    private static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuilder outBuffer = new StringBuilder(len);
        // x is advanced inside the loop past each character consumed, including the backslash, the
        // escape letter and the four hex digits.
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                // A backslash at the very end makes charAt throw StringIndexOutOfBoundsException,
                // which printResponseBodyParam catches.
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // Any character that is not a hex digit stops decoding, and the
                                // caller then logs the raw text instead.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are mapped; any other escaped character, such as \" or
                    // \\, is kept without its backslash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     *
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are sampled, and of those at most 16 code points are
            // checked.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace such as tab or newline mark the data as
                // binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyHasUnknownEncoding(Headers headers) {
        // A missing header, identity and gzip all count as known; any other value, such as br,
        // keeps the body out of the log.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }
}
