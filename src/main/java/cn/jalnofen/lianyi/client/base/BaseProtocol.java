/*
 * Loads one API response as a bean of type T, trying an in-memory string cache, then a file cache,
 * then a blocking HTTP GET. Both caches store the raw JSON under the key from generateKey, and a
 * network hit or a fresh disk hit is copied into the memory map so later calls stop at the first
 * step. parseJson reads T from the subclass's declared superclass and converts the JSON with Gson.
 */
package cn.jalnofen.lianyi.client.base;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.utils.FileUtils;
import cn.jalnofen.lianyi.client.utils.HttpUtils;
import cn.jalnofen.lianyi.client.utils.IOUtils;
import cn.jalnofen.lianyi.client.utils.UiUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * BaseProtocol是所有Protocol的基类,完成数据的获取,Protocol是Model层的一个抽取,主要为了数据的获取,
 * 流程是优先从内存读取,如果没有就本地读取,如果本地也没有才去网络获取
 * 由于LoadData方法是都需要做流程判断,所以也直接封装到这里
 *
 * @param <T> 子类Protocol 一般都需要先获取数据并且解析数据,一般都是JSON,所以可以通过传递javabean作为泛型的方式来解析数据
 */
public abstract class BaseProtocol<T> {


    private static final String TAG = "BaseProtocol";

    /**
     * loadData方法是子类统一的数据加载入口
     *
     * @return
     */

    public T loadData() throws IOException {
        // When memory and disk both give null the network is tried; an unsuccessful response
        // yields null, and an IOException from the request reaches the caller.
        T value = loadDataFromMem();
        if (value != null) {
            return value;
        } else {

        value = loadDataFromLocal();
        if (value != null) {

            Log.i(TAG, "loadData: 从本地拿到数据");
            return value;
        } else {

            return loadDataFromNet();
        }
        }
    }


    /**
     * 从内存读取数据，优先从内存读取
     *
     * @return
     */
    private T loadDataFromMem() {

        // Memory entries carry no timestamp, so once stored a key is served from here for as long
        // as the application map holds it.
        ClientApplication mApplication = (ClientApplication) UiUtils.getContext();
        Map<String, String> memProtocolCacheMap = mApplication.getMemProtocolCacheMap();
        String key = generateKey();
        if (memProtocolCacheMap.containsKey(key)) {
            String memCacheJsonString = memProtocolCacheMap.get(key);   //拿到内存中保存的json字符串

            return parseJson(memCacheJsonString);         //根据传入的泛型解析这个json
        } else {
            return null;
        }
    }

    /**
     * 在缓存中生成出来的key是什么,子类可以覆盖,默认使用接口key
     *
     * @return
     */
    public String generateKey() {
        // With this default, requests to one interface with different parameters share a single
        // memory entry and a single cache file.
        return getInterfaceKey();
    }

    /**
     * 根据url请求Api中的某个特定的Api
     *
     * @return
     */
    public abstract String getInterfaceKey();

    private T loadDataFromLocal() {

        BufferedReader reader = null;
        try {
            File cacheFile = getCacheFile();
            if (!cacheFile.exists()) {                            //判断有没有这个缓存文件
                return null;
            }
            // File layout written by loadDataFromNet: the first line is the write time in
            // milliseconds and the second line is the JSON.
            reader = new BufferedReader(new FileReader(cacheFile));
            String firstLine = reader.readLine();                  //第一行是缓存写入的时间
            long cachelnsertTime = Long.parseLong(firstLine);
            // Example: a file written at 1,000,000 ms and read at 1,200,000 ms gives 200,000 <
            // 300,000, so the copy is used; read at 1,400,000 ms it is stale, null is returned,
            // and loadData goes to the network.
            if (System.currentTimeMillis() - cachelnsertTime < 5 * 60 * 1000) //缓存5分钟内有效
            {
                String disCacheJsonString = reader.readLine();
                saveResultToMem(disCacheJsonString);
                return parseJson(disCacheJsonString);
            }
        } catch (Exception e) {
            // A missing or non-numeric first line, or any read error, is caught here and treated
            // as a miss.
            e.printStackTrace();
        } finally {
            IOUtils.close(reader);
        }return null;
    }

    private File getCacheFile() {
        String dir = FileUtils.getDir("json");
        String fileName = generateKey();
        return new File(dir, fileName);
    }


    /**
     * 从网络加载数据
     *
     * @return
     */
    private T loadDataFromNet() throws IOException {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        String url = "http://203.0.113.10:8080/ripple" + getInterfaceKey();
        Map<String, Object> parmarsMap = getParmarsMap();
        String getUrl = HttpUtils.getUrlParamsByMap(parmarsMap);
        // The "?" is appended even when the parameter map is empty.
        url = url + "?" + getUrl;
        Request request = new Request.Builder().get().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        // execute blocks the calling thread until the response arrives, so callers must run this
        // off the main thread.
        Response response = call.execute();
        if (response.isSuccessful()) {
            String responseResult = response.body().string();
            Log.e(TAG, "loadDataFromNet: " + responseResult);
            // Memory is updated before the file write, so a failed write only loses the disk copy
            // and the parsed result is still returned.
            saveResultToMem(responseResult);
            BufferedWriter writer = null;
            try {
                File cacheFile = getCacheFile();
                writer = new BufferedWriter(new FileWriter(cacheFile));
                writer.write(System.currentTimeMillis() + "");   //第一行写入缓存时间
                writer.newLine();
                writer.write(responseResult);  //保存网络请求的缓存数据到缓存文件
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.close(writer);
            }




            return parseJson(responseResult);
        }
        // An unsuccessful status closes the body and returns null without touching either cache.
        IOUtils.close(response.body());
        return null;
    }

    /**
     * 获取请求url上传递的参数的key和value
     *
     * @return
     */

    @NonNull
    public Map<String, Object> getParmarsMap() {
        // Returns a new empty map by default, so no query parameters are sent; subclasses override
        // this to add them.
        return new HashMap<String, Object>();
    }

    /**
     * 保存从网络解析过来的字符串到内存中（把缓存存到内存中，下次先从内存取）
     *
     * @param responseResult
     */
    private void saveResultToMem(String responseResult) {

        ClientApplication clientApplication = (ClientApplication) UiUtils.getContext();
        Map<String, String> memProtocolCacheMap = clientApplication.getMemProtocolCacheMap();
        String key = generateKey();
        memProtocolCacheMap.put(key, responseResult);
    }

    /**
     * 把JSON字符串解析成 泛型T 的javabean
     *
     * @param responseResult 网络请求的json
     * @return
     */

    public T parseJson(String responseResult) {
        //首先通过子类的泛型父类获取到T的Type
        Type superclass = getClass().getGenericSuperclass();
        // The runtime class must extend BaseProtocol directly with a concrete argument: for a
        // subclass declared as extending BaseProtocol<X>, type becomes X, and if the direct
        // superclass is not parameterized this cast throws ClassCastException.
        ParameterizedType parameterizedType = (ParameterizedType) superclass;
        Type[] arguments = parameterizedType.getActualTypeArguments();
        Type type = arguments[0];
        //获取gson对象,获得javabean
        Gson mGson = new Gson();
        return mGson.fromJson(responseResult, type);//type是将要解析成javabean的类型
    }
}
