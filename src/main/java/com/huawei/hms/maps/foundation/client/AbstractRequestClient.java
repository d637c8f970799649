/*
 * Gives concrete request clients built on RequestClient shared URL signing and response-body
 * reading. signUrl hands signing to UrlSigner. readBody drains a response body into a byte array
 * and turns socket, protocol and TLS failures into the exception that buildException builds for
 * NETWORK_ERROR.
 */
package com.huawei.hms.maps.foundation.client;

import com.huawei.hms.maps.foundation.security.UrlSigner;
import com.huawei.hms.maps.foundation.consts.ErrorCodes;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.SSLException;

public abstract class AbstractRequestClient<R> extends RequestClient<R> {

    @Override
    protected String signUrl(URL url, String resourceId, String secret) {
        return UrlSigner.sign(url, resourceId, secret);
    }

    protected byte[] readBody(Response<ResponseBody> response) throws RequestException,IOException {
       // A missing body or stream yields an empty array rather than an error, so callers cannot
       // tell it apart from an empty body.
       if (response.getBody() == null || response.getBody().getInputStream() == null){
           byte[] empty = new byte[0];
           return  empty;
       }

        InputStream inStream = response.getBody().getInputStream();
        ByteArrayOutputStream outStream = null;

        try {
            outStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len;

            // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte body is
            // read as 1024, 1024 and 452 bytes.
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            return outStream.toByteArray();
        } catch (SSLException | SocketException | SocketTimeoutException | ProtocolException e) {
            throw buildException(ErrorCodes.NETWORK_ERROR, null);
        }
        finally {
            if (outStream != null){
                try{
                    outStream.flush();
                    outStream.close();
                }catch (IOException  e){
                    LogM.e("AbstractRequestClient","outStream error ");
                }
            }
            if (inStream != null){
                try{
                    inStream.close();
                }catch (IOException e){
                    LogM.e("AbstractRequestClient","inStream error ");
                }

            }
        }
    }
}
