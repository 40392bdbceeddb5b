/*
 * Fetches JSON, files and bitmaps over HTTP and uploads multipart forms, with a disk cache for
 * JSON and fallback through a fixed HTTP proxy. fetchJsonCached first tries a cache file under the
 * app's external files directory, then hands off to requestJson, which requests over the network,
 * rewrites the cache on success and reads the cache again if every attempt fails. Each network
 * method runs the same retry loop: up to four attempts, where a network-level IOException may
 * switch the next attempt between a direct route and the proxy. The static flags proxyInUse and
 * lastUsedProxy are shared by all these methods, so one call's proxy outcome sets the route the
 * next call tries first. Failures leave through sneakyThrow as a checked Exception that carries a
 * localized message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.taltania.lingshi.client1602659.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Holds only static members; the loops below all read and write the same static proxy flags, so
 * calls made at the same time see each other's routing changes.
 */
public final class NetworkHelper {
    /**
     * Connect and read timeout in milliseconds for the HttpURLConnection paths in requestJson and
     * downloadImage; uploadMultipart sets its own connect timeout instead.
     */
    private static int timeoutMillis = 10000;
    /**
     * Whether the current attempt goes through the proxy; each network method sets it to false on
     * entry, and the IOException handlers flip it between attempts.
     */
    private static boolean proxyInUse = false;
    /**
     * Keeps its value from call to call: set to proxyInUse after a 200 response, and while it is
     * true every new call opens its first attempt through the proxy.
     */
    private static boolean lastUsedProxy = false;
    /**
     * Proxy host used on port 80 by every proxied path; it is public and not final, so other code
     * can repoint all proxied traffic.
     */
    public static String proxyHost = "10.0.0.172";

    /**
     * cacheDuration is in seconds, and a value of 0 or less turns off both the read here and the
     * write in requestJson; expireNow skips only this read, not the later fallback read.
     */
    public static JsonObject fetchJsonCached(final Context context, final String url,
            final int cacheDuration, final boolean cacheEnabled, final boolean expireNow) throws IOException, ApiException {
        // All three conditions must hold before the cache is read; otherwise control goes straight
        // to the network path below.
        if (cacheDuration > 0 && cacheEnabled && !expireNow) {
            // The file name must match the one requestJson builds from cacheUrl, or a written
            // entry would never be found here.
            final String filename = "ZHUI_JSONCACHE_" + DensityUtil.urlHash(url) + ".json";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final String path = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                    + "Android/data/" + context.getPackageName() + "/files/" + filename;
                // 判断缓存文件是否过期
                final File cacheFile = new File(path);
                if (cacheFile.exists()) {
                    final long current = System.currentTimeMillis();
                    // Age in whole seconds from the file's last-modified time; for example, a file
                    // written 90,500 ms ago gives 90, which is served when cacheDuration is 120
                    // and refused when it is 60.
                    final long elapsed = TimeUnit.MILLISECONDS.toSeconds(current - cacheFile.lastModified());
                    if (elapsed < cacheDuration) {
                        final FileInputStream inS = new FileInputStream(cacheFile);
                        final JsonTextReader jr = new JsonTextReader(new InputStreamReader(inS, "UTF-8"));
                        final JsonObject jsonObj = new JsonObject(jr);
                        inS.close();
                        AppUtil.logDebug("AppDebug", "Load From Cache,CacheTime:" + elapsed);
                        return jsonObj;
                    } else {
                        AppUtil.logDebug("AppDebug", "Outof CahceTime:" + elapsed);
                    }
                }
            } else {
                AppUtil.logDebug("AppDebug", "NoSDCard");
            }
        }
        final String rUrl;
        final String params;

        // Only a URL longer than 1000 characters with a '?' after its first character is split
        // into a POST; for example, a 1200-character URL with '?' at index 40 posts to its first
        // 40 characters and sends the rest, after the '?', as the form body.
        if (url.indexOf("?") > 0 && url.length() > 1000) {
            rUrl = url.substring(0, url.indexOf("?"));
            params = url.substring(url.indexOf("?") + 1);
        } else {
            rUrl = url;
            params = "";
        }

        // Reached on a cache miss, an expired file, missing external storage or a disabled cache;
        // the split params make requestJson choose POST over GET.
        return requestJson(context, rUrl, params, cacheDuration, cacheEnabled);

    }

    /**
     * Loops until one attempt returns parsed JSON or the loop gives up, then falls back to the
     * disk cache when cacheEnabled is true; params empty means a GET, otherwise params is written
     * as a URL-encoded form body.
     */
    static JsonObject requestJson(final Context context, final String url, final String params, final int cacheDuration,
            final boolean cacheEnabled) throws IOException, ApiException {
        // The cache key is the full URL that fetchJsonCached reads, the posted part of a split
        // request included.
        final String cacheUrl = params.equals("") ? url : url + "?" + params;
        // retryCount counts IOException failures only; the fourth one ends the loop, so at most
        // four attempts are made.
        int retryCount = 0;
        boolean boolRetry = true;
        String errorMessage = "";
        // Starts each call on the direct route, though lastUsedProxy still forces the proxy in the
        // branch below when the previous success used it.
        proxyInUse = false;
        // Set before any connection opens so that no pooled connection is reused across attempts
        // or across the proxy switch.
        System.setProperty("http.keepAlive", "false");
        while (boolRetry) {
            try {
                System.setProperty("java.net.preferIPv6Addresses", "false");
                AppUtil.logDebug("AppDebug", "proxy:" + proxyInUse + ":retryCount:" + retryCount + ":GetJSONObject:" + url + ":param:" + params);
                final URL apiUrl = new URL(url);
                final HttpURLConnection connection;
                // Both flags must be false for a direct connection; after a switch back to direct,
                // the next attempt still uses the proxy while lastUsedProxy remains true.
                if (!proxyInUse && !lastUsedProxy) {
                    connection = (HttpURLConnection) apiUrl.openConnection();
                } else {
                    proxyInUse = true;
                    Log.d("AppDebug", "尝试使用代理连接");
                    connection = (HttpURLConnection) apiUrl.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                }
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                // A non-empty params means POST with form encoding; setDoOutput must be set before
                // getOutputStream is called further down.
                if (!params.equals("")) {
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                } else {
                    connection.setRequestMethod("GET");
                }
                connection.setUseCaches(false);
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                // The body is written before getResponseCode, because the connection does not send
                // the request until its output stream is closed or a response is asked for.
                if (!params.equals("")) {
                    final DataOutputStream out = new DataOutputStream(connection
                            .getOutputStream());
                    // writeBytes keeps only the low byte of each char, so params must already be
                    // ASCII, as URL-encoded text is.
                    out.writeBytes(params);
                    out.flush();
                    out.close();
                }
                AppUtil.logDebug("AppDebug", "StartUpMonitor:ReadyLoadContent_EndLinkStart");
                connection.connect();
                // The status is read before the body, so an error status never reaches the JSON
                // parser.
                final int responseCode = connection.getResponseCode();
                AppUtil.logDebug("AppDebug", "StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");
                // A non-200 status is not retried: errorMessage ends in the code, the loop ends
                // and control reaches the cache fallback below.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    errorMessage = context.getString(R.string.errorstring1) + responseCode;
                    connection.disconnect();
                    boolRetry = false;
                    continue;
                } else {
                    // Records the route that succeeded, so the next call of any of these methods
                    // starts on the same route.
                    lastUsedProxy = proxyInUse;
                }
                InputStream inStr = connection.getInputStream();

                // Gzip is only requested, so the body is unwrapped only when the server reports
                // gzip; any other encoding is read as raw UTF-8.
                final String encoding = connection.getContentEncoding();
                if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                    inStr = new GZIPInputStream(inStr); // gzip
                }

                AppUtil.logDebug("AppDebug", "StartUpMonitor:ReadyLoadContent_JSONStart");
                final JsonTextReader jr = new JsonTextReader(new InputStreamReader(inStr, "UTF-8"));
                final JsonObject jsonObj = new JsonObject(jr);
                AppUtil.logDebug("AppDebug", "StartUpMonitor:ReadyLoadContent_JSONEnd");

                // Caching needs a positive duration and a StatusInfo object whose Status string
                // equals "1"; other replies are returned without touching the cache.
                if (cacheDuration > 0 && jsonObj.has("StatusInfo")) {
                    final JsonObject jStatus = jsonObj.getJsonObject("StatusInfo");
                    if (jStatus.getString("Status").equals("1")) {
                        final String filename = "ZHUI_JSONCACHE_" + DensityUtil.urlHash(cacheUrl) + ".json";
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            final String path = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                                    + "Android/data/" + context.getPackageName() + "/files/" + filename;
                            // Write errors are printed and dropped, so a failed cache write never
                            // fails a request that has already succeeded.
                            try {
                                final File cacheFile = new File(path);
                                // mkdirs creates the Android/data/<package>/files folders the
                                // first time a response is cached.
                                if (!cacheFile.exists()) {
                                    cacheFile.getParentFile().mkdirs();
                                    cacheFile.createNewFile();
                                }
                                // Opened with append set to false, so each success replaces the
                                // whole file and resets the last-modified time that the age checks
                                // compare against.
                                final FileOutputStream cFout = new FileOutputStream(
                                        cacheFile, false);
                                cFout.write(jsonObj.toString().getBytes("UTF-8"));
                                cFout.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                inStr.close();
                connection.disconnect();

                return jsonObj;
            } catch (MalformedURLException e) {
                errorMessage = context.getString(R.string.errorstring2) + url;
                boolRetry = false;
            } catch (SocketTimeoutException e) {
                AppUtil.logDebug("AppNetworkError", "SocketTimeoutException:" + e.getMessage()
                        + ",当前proxy：" + proxyInUse);

                errorMessage = context.getString(R.string.errorstring3);
                boolRetry = false;
            } catch (IOException e) {
                AppUtil.logDebug("AppNetworkError", "IOException:" + e.getMessage());
                retryCount++;
                // Attempts 1 to 3 failing set the loop to run again; the fourth failure stores
                // errorstring4 and stops it.
                if (retryCount <= 3) {
                    boolRetry = true;
                } else {
                    errorMessage = context.getString(R.string.errorstring4);
                    boolRetry = false;
                }

                // String.valueOf turns a null message into "null" so the checks cannot fail;
                // "unreachable" or "unresolved" on the direct route moves the next attempt to the
                // proxy, and any other failure on the proxy moves it back to direct.
                if ((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)
                        && !proxyInUse) {
                    Log.d("AppDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (ApiException e) {
                errorMessage = context.getString(R.string.errorstring5);
                e.printStackTrace();
                boolRetry = false;
            } catch (Exception e) {
                errorMessage = context.getString(R.string.errorstring6);
                e.printStackTrace();
                boolRetry = false;
            }

        }
        // 网络请求失败时尝试读取未过期的缓存
        if (cacheEnabled) {
            // Runs after any failure, even when expireNow skipped the first read; with a
            // cacheDuration of 0 or less no file can pass the age check, since elapsed is never
            // negative.
            AppUtil.logDebug("AppDebug", "NetWork Error:" + errorMessage);
            final String filename = "ZHUI_JSONCACHE_" + DensityUtil.urlHash(cacheUrl) + ".json";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final String path = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                        + "Android/data/" + context.getPackageName() + "/files/" + filename;
                final File cacheFile = new File(path);
                if (cacheFile.exists()) {
                    final long elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()
                            - cacheFile.lastModified());
                    // Uses the same rule as fetchJsonCached: a file 300 s old is returned for a
                    // cacheDuration of 600 and skipped for 300.
                    if (elapsed < cacheDuration) {
                        final FileInputStream inS = new FileInputStream(cacheFile);
                        final JsonTextReader jr = new JsonTextReader(new InputStreamReader(inS, "UTF-8"));
                        final JsonObject jsonObj = new JsonObject(jr);
                        inS.close();
                        AppUtil.logDebug("AppDebug", "Load From Cache,CacheTime:" + elapsed);
                        return jsonObj;
                    } else {
                        AppUtil.logDebug("AppDebug", "Outof CahceTime:" + elapsed);
                    }
                }
            } else {
                AppUtil.logDebug("AppDebug", "NoSDCard");
            }
        }
        // The throw keyword exists only for the compiler; sneakyThrow throws the checked Exception
        // itself and never returns.
        throw sneakyThrow(new Exception(errorMessage));
    }

    /**
     * 从指定下载URL下载文件到本地路径
     *
     * @param url      远程文件URL
     * @param filePath 本地存储路径
     * @return 加上扩展名后的本地文件路径
     */
    public static String downloadImage(final Context context, final String url, String filePath) {
        // Same retry and proxy scheme as requestJson, but always a GET, with no cache; the
        // returned path is the given path plus an extension taken from the Content-Type, or the
        // bare path for an unlisted type.
        int retryCount = 0;
        boolean boolRetry = true;
        String errorMessage = "";
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false");
        AppUtil.logDebug("AppDebug", "DownloadImageToFile url = " + url);
        final String basePath = filePath;
        while (boolRetry) {
            try {
                filePath = basePath; // 重试时扩展名从原路径重新加
                final URL apiUrl = new URL(url);


                final HttpURLConnection connection;
                // Route choice is the same as in requestJson: the proxy whenever either flag is
                // set.
                if (!proxyInUse && !lastUsedProxy) {

                    connection = (HttpURLConnection) apiUrl.openConnection();
                } else {
                    proxyInUse = true;
                    Log.d("AppDebug", "尝试使用代理连接");

                    connection = (HttpURLConnection) apiUrl.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80)));
                }
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                connection.setRequestMethod("GET");
                connection.setUseCaches(false);
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Accept-Encoding", "gzip");

                connection.connect();
                final int responseCode = connection.getResponseCode();
                // Content-Type is read once here and used below, after the status check, to choose
                // the file extension.
                final String contentType = connection.getContentType();

                // A non-200 status stops the loop with no retry, and the method throws with the
                // status code in the message.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    errorMessage = context.getString(R.string.errorstring1) + responseCode;
                    connection.disconnect();
                    boolRetry = false;
                    continue;
                } else {
                    lastUsedProxy = proxyInUse;
                }

                InputStream inStr = connection.getInputStream();

                final String encoding = connection.getContentEncoding();
                if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                    inStr = new GZIPInputStream(inStr); // gzip
                }

                // Matches on the end of the lowercased type, so "image/png" gives ".png" and
                // "image/jpeg" gives ".jpeg"; a type that ends in none of the five suffixes keeps
                // the base path.
                if (contentType.toLowerCase().endsWith("png")) {
                    filePath += ".png";
                } else if (contentType.toLowerCase().endsWith("jpg")) {
                    filePath += ".jpg";
                } else if (contentType.toLowerCase().endsWith("jpeg")) {
                    filePath += ".jpeg";
                } else if (contentType.toLowerCase().endsWith("bmp")) {
                    filePath += ".bmp";
                } else if (contentType.toLowerCase().endsWith("gif")) {
                    filePath += ".gif";
                }

                // FileOutputStream creates or truncates the file at the final path, so a retry
                // overwrites what an earlier attempt wrote.
                final File image = new File(filePath);
                final FileOutputStream filestream = new FileOutputStream(image);

                // Copies the possibly gunzipped body in blocks of up to 5000 bytes until read
                // returns -1.
                byte[] buffer = new byte[5000];
                int rsize;
                while ((rsize = inStr.read(buffer)) != -1) {
                    filestream.write(buffer, 0, rsize);
                }

                filestream.flush();
                filestream.close();

                inStr.close();
                connection.disconnect();
                return filePath;
            } catch (MalformedURLException e) {
                errorMessage = context.getString(R.string.errorstring2) + url;
                boolRetry = false;
            } catch (SocketTimeoutException e) {
                AppUtil.logDebug("AppNetworkError", "SocketTimeoutException:" + e.getMessage()
                        + ",当前proxy：" + proxyInUse);

                errorMessage = context.getString(R.string.errorstring3);
                boolRetry = false;
            } catch (IOException e) {
                AppUtil.logDebug("AppNetworkError", "IOException:" + e.getMessage());
                retryCount++;
                if (retryCount <= 3) {
                    boolRetry = true;
                } else {
                    errorMessage = context.getString(R.string.errorstring4);
                    boolRetry = false;
                }

                if ((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)
                        && !proxyInUse) {
                    Log.d("AppDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }

            } catch (Exception e) {
                errorMessage = context.getString(R.string.errorstring6)
                        + e.getMessage();
                e.printStackTrace();
                boolRetry = false;
            }
        }
        throw sneakyThrow(new Exception(errorMessage));
    }

    /**
     * Streams a GET response into the caller's stream with Apache HttpClient; on success this
     * method closes the stream, and on failure it throws without closing it; unlike the other
     * methods, it never updates lastUsedProxy.
     */
    public static void downloadImageToStream(final Context context, final String url,
            final FileOutputStream stream) {
        int retryCount = 0;
        boolean boolRetry = true;
        String errorMessage = "";
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false");
        AppUtil.logDebug("AppDebug", "ImageshowURL = " + url);
        while (boolRetry) {
            try {
                // Each attempt builds a new request and client, so the proxy setting below affects
                // only this attempt.
                final HttpGet getRequest = new HttpGet(url);
                final HttpClient httpClient = new DefaultHttpClient();

                // 代理连接处理
                if (proxyInUse || lastUsedProxy) {
                    // Sets proxyInUse when lastUsedProxy alone chose the proxy, so the IOException
                    // handler sees the true route and can move the next attempt back to direct.
                    proxyInUse = true;
                    final HttpHost proxy = new HttpHost(proxyHost, 80);
                    // set proxy to httpclient
                    httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

                // Redirects and retries are left to DefaultHttpClient's defaults; only IOException
                // thrown out of execute reaches the retry logic below.
                final HttpResponse response = httpClient.execute(getRequest);
                final HttpEntity entity = response.getEntity();

                // BufferedHttpEntity reads the whole body into memory before the status is
                // checked, so an error page is downloaded in full and then dropped.
                final BufferedHttpEntity bHttpEntity = new BufferedHttpEntity(entity);
                final InputStream in = bHttpEntity.getContent();

                // A non-200 status throws errorstring1 with no status code attached, since
                // errorMessage is not given the code here.
                if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    errorMessage = context.getString(R.string.errorstring1);
                    boolRetry = false;
                    continue;
                } else {
                    final byte[] buffer = new byte[5000];
                    int readCount;
                    // Stops on a read result of zero or less; a buffered entity returns -1 at the
                    // end of the body.
                    while ((readCount = in.read(buffer)) > 0) {
                        stream.write(buffer, 0, readCount);
                    }

                    stream.flush();
                    stream.close();
                    in.close();
                }
                // Reached only after a 200 and a full copy; the non-200 path leaves through
                // continue, and the loop then ends.
                return;
            } catch (MalformedURLException e) {
                errorMessage = context.getString(R.string.errorstring2) + url;
                boolRetry = false;
            } catch (SocketTimeoutException e) {
                AppUtil.logDebug("AppNetworkError", "SocketTimeoutException:" + e.getMessage()
                        + ",当前proxy：" + proxyInUse);

                errorMessage = context.getString(R.string.errorstring3);
                boolRetry = false;
            } catch (IOException e) {
                AppUtil.logDebug("AppNetworkError", "IOException:" + e.getMessage());
                retryCount++;
                if (retryCount <= 3) {
                    boolRetry = true;
                } else {
                    errorMessage = context.getString(R.string.errorstring4);
                    boolRetry = false;
                }
                if ((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)
                        && !proxyInUse) {
                    Log.d("AppDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }

            } catch (Exception e) {
                errorMessage = context.getString(R.string.errorstring6) + e.getMessage();
                e.printStackTrace();
                boolRetry = false;
            }
        }
        throw sneakyThrow(new Exception(errorMessage));
    }

    /**
     * Fetches and decodes an image with Apache HttpClient; a non-200 status returns null instead
     * of throwing, and only exceptions in the retry loop lead to a throw.
     */
    public static Bitmap fetchBitmap(final Context context, final String url) {
        int retryCount = 0;
        boolean boolRetry = true;
        String errorMessage = "";
        proxyInUse = false;
        System.setProperty("http.keepAlive", "false");
        while (boolRetry) {
            try {
                final HttpGet getRequest = new HttpGet(url);
                final HttpClient httpClient = new DefaultHttpClient();

                // 代理连接处理
                if (proxyInUse || lastUsedProxy) {
                    proxyInUse = true;
                    final HttpHost proxy = new HttpHost(proxyHost, 80);
                    // set proxy to httpclient
                    httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

                final HttpResponse response = httpClient.execute(getRequest);
                final HttpEntity entity = response.getEntity();

                final BufferedHttpEntity bHttpEntity = new BufferedHttpEntity(entity);
                final InputStream in = bHttpEntity.getContent();

                // Returns null for a non-200 status, and BitmapFactory.decodeStream also returns
                // null when the bytes cannot be decoded, so callers must check for null.
                Bitmap bitmap = null;
                if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    errorMessage = context.getString(R.string.errorstring1);
                    bitmap = null;
                } else {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                in.close();
                // Updated on every response that arrives, not only on 200, so a proxied error
                // reply still makes the next call start on the proxy.
                lastUsedProxy = proxyInUse;
                return bitmap;
            } catch (MalformedURLException e) {
                errorMessage = context.getString(R.string.errorstring2) + url;
                boolRetry = false;
            } catch (SocketTimeoutException e) {
                AppUtil.logDebug("AppNetworkError", "SocketTimeoutException:" + e.getMessage()
                        + ",当前proxy：" + proxyInUse);

                errorMessage = context.getString(R.string.errorstring3);
                boolRetry = false;
            } catch (IOException e) {
                AppUtil.logDebug("AppNetworkError", "IOException:" + e.getMessage());
                retryCount++;
                if (retryCount <= 3) {
                    boolRetry = true;
                } else {
                    errorMessage = context.getString(R.string.errorstring4);
                    boolRetry = false;
                }

                if ((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)
                        && !proxyInUse) {
                    Log.d("AppDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = "Exception ex：" + e.getMessage();
                boolRetry = false;
            }
        }
        throw sneakyThrow(new Exception(errorMessage));
    }

    // multipart/form-data 上传：表单参数与文件
    public static JsonObject uploadMultipart(final Context context, final String url, final String params,
                                             final UploadFile[] files) {
        // Posts form fields and files as multipart/form-data, parses the reply as JSON, and uses
        // the same four-attempt loop and proxy switching as requestJson.
        String errorMessage = "";
        boolean boolRetry = true;
        int retryCount = 0;
        System.setProperty("http.keepAlive", "false");
        proxyInUse = false;

        while (boolRetry) {
            try {
                final String TWO_HYPHENS = "--";
                final String NEWLINE = "\r\n";
                // The same boundary string marks the start of each part and, with two extra
                // hyphens, the end of the body, so it must not occur in any field value or file
                // data.
                final String BOUNDARY = "7d4a6d158c9sf";

                final URL apiUrl = new URL(url);
                final HttpURLConnection connection;
                if (!proxyInUse && !lastUsedProxy) {
                    AppUtil.logDebug("CheckNewService", "ImageShow No Proxy Mode");
                    connection = (HttpURLConnection) apiUrl.openConnection();
                } else {
                    proxyInUse = true;
                    Log.d("AppDebug", "尝试使用代理连接");
                    AppUtil.logDebug("CheckNewService", "ImageShow Proxy Mode");
                    connection = (HttpURLConnection) apiUrl.openConnection(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(proxyHost, 80)));
                }
                // Connect timeout of 120 seconds for large uploads; no read timeout is set here,
                // and timeoutMillis is not used.
                connection.setConnectTimeout(120000);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "Close");
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Content-Type", "multipart/form-data"
                        + "; boundary=" + BOUNDARY);
                // The connection opens before the body is built, and the request is finished only
                // when the output stream is closed below.
                connection.connect();

                final StringBuilder sBuilder = new StringBuilder();
                // Splits params as URL-encoded pairs; for example, "a=1&b=x%20y&c" gives parts
                // a="1" and b="x y", and c is skipped.
                final String[] paramList = params.split("&");
                for (final String parItem : paramList) {
                    final String[] paramItem = parItem.split("=");
                    // Only items with exactly one '=' become parts, so "k=v=w" and empty items are
                    // skipped.
                    if (paramItem.length == 2) {
                        sBuilder.append(TWO_HYPHENS + BOUNDARY + NEWLINE);
                        sBuilder.append("Content-Disposition: form-data; name=\"" + paramItem[0]
                                + "\"\r\n\r\n");
                        // Values are URL-decoded to plain text, because multipart parts carry raw
                        // values rather than form escapes.
                        sBuilder.append(URLDecoder.decode(paramItem[1], "UTF-8"));
                        sBuilder.append(NEWLINE);
                    }
                }

                final DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                // getBytes with no argument encodes the text parts in the platform default
                // charset.
                out.write(sBuilder.toString().getBytes());
                // files must not be null; each file becomes one part with a field name, a
                // URL-encoded file name, its content type and all of its data bytes.
                for (final UploadFile item : files) {
                    out.writeBytes(TWO_HYPHENS + BOUNDARY + NEWLINE);
                    // URLEncoder.encode with no charset argument uses the platform default
                    // encoding for the file name.
                    out.writeBytes("Content-Disposition: form-data;"
                            + "name=\"" + item.fieldName + "\";"
                            + "filename=\"" + URLEncoder.encode(item.fileName) + "\"" + NEWLINE);
                    out.writeBytes("Content-Type: " + item.contentType + "\r\n\r\n");
                    out.write(item.data, 0, item.data.length);
                    out.writeBytes(NEWLINE);
                }
                // The closing delimiter is the boundary with two hyphens on each side, which ends
                // the multipart body.
                out.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + NEWLINE);
                out.flush();
                out.close();

                // Reading the status code sends the request and waits for the reply; a non-200
                // status ends the loop with no retry.
                final int responseCode = connection.getResponseCode();

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    errorMessage = context.getString(R.string.errorstring1) + responseCode;
                    connection.disconnect();
                    boolRetry = false;
                    continue;
                } else {
                    lastUsedProxy = proxyInUse;
                }

                InputStream inStr = connection.getInputStream();
                final String encoding = connection.getContentEncoding();
                if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                    inStr = new GZIPInputStream(inStr); // gzip
                }

                final JsonTextReader jr = new JsonTextReader(new BufferedReader(new InputStreamReader(inStr, "UTF-8")));
                final JsonObject jsonObj = new JsonObject(jr);

                inStr.close();
                connection.disconnect();
                return jsonObj;
            } catch (MalformedURLException e) {
                errorMessage = context.getString(R.string.errorstring2) + url;
                boolRetry = false;
            } catch (SocketTimeoutException e) {
                errorMessage = context.getString(R.string.errorstring3);
                boolRetry = false;
            } catch (IOException e) {
                retryCount++;
                if (retryCount <= 3) {
                    boolRetry = true;
                } else {
                    errorMessage = context.getString(R.string.errorstring4);
                    boolRetry = false;
                }

                if ((String.valueOf(e.getMessage()).toLowerCase().indexOf("unreachable") >= 0 || String.valueOf(e.getMessage()).toLowerCase().indexOf("unresolved") >= 0)
                        && !proxyInUse) {
                    Log.d("AppDebug", "尝试使用代理连接");
                    proxyInUse = true;
                } else if (proxyInUse) {
                    proxyInUse = false;
                }
            } catch (ApiException e) {
                errorMessage = context.getString(R.string.errorstring5) + e.getMessage();
                e.printStackTrace();
                boolRetry = false;
            } catch (Exception e) {
                errorMessage = context.getString(R.string.errorstring6) + e.getMessage();
                e.printStackTrace();
                boolRetry = false;
            }
        }// while (boolRetry)
        throw sneakyThrow(new Exception(errorMessage));
    }

    // 抛出受检异常而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Erases T so the compiler treats the cast as unchecked and allows any Throwable, checked
        // or not, to be thrown without a throws clause; the declared RuntimeException return is
        // never produced.
        throw (T) thrown;
    }
}
