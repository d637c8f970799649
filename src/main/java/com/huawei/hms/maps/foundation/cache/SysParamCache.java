/*
 * Holds tuning values sent by the server, with built-in defaults: a report batch size, a report
 * wait time, a vector CDN switch and a website URL. The query that refreshes them starts on first
 * use. The first call to any getter goes through ensureInit, which starts
 * SysParamQuery.querySystemParams on an IO thread and returns straight away, so that call and any
 * made before the response arrives see the defaults. ResponseHandler passes a successful response
 * through applyParams to parseParams and then disposes the subscription. ErrorHandler disposes it
 * and clears initialized, so the next getter call starts a fresh query.
 */
package com.huawei.hms.maps.foundation.cache;

import android.text.TextUtils;

import com.huawei.hms.maps.foundation.client.sysparam.SysParamQuery;
import com.huawei.hms.maps.foundation.client.sysparam.dto.QuerySysParamResponseDTO;
import com.huawei.hms.maps.foundation.client.sysparam.dto.SystemParamDTO;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SysParamCache {

    private static Disposable queryDisposable;

    /**
     * The default is used until a positive MapApiUsageBatchNum is received.
     */
    private static int mapReportBatchNum = 10;

    /**
     * Milliseconds; the default 60 * 1000 = 60000 is 60 seconds.
     */
    private static int mapReportWaitDuration = 60 * 1000;

    /**
     * The default is true; it is replaced only when the server sends a non-empty vectorCdnEnable
     * value.
     */
    private static Boolean vectorCdnEnable = true;

    /**
     * Has no default, so getPetalMapsWebsiteUrl returns null until a non-empty value is received.
     */
    private static String petalMapsWebsiteUrl;

    private static final byte[] lock = new byte[0];

    /**
     * Volatile, so the unsynchronized first check in ensureInit sees writes made under lock by
     * other threads, including the reset in ErrorHandler.
     */
    private static volatile boolean initialized = false;

    /**
     * Starts the query on first use but returns the current value without waiting for the
     * response.
     */
    public static int getMapReportBatchNum(){
        ensureInit();
        return mapReportBatchNum;
    }

    static void applyParams(List<SystemParamDTO> systemParams){
        parseParams(systemParams);
    }

    public static int getMapReportWaitDuration(){
        ensureInit();
        return mapReportWaitDuration;
    }

    private static void parseParams(List<SystemParamDTO> systemParams){
        // Each entry is handled on its own: a bad number in one entry is caught and logged inside
        // the loop, and later entries are still applied.
        for (SystemParamDTO systemParamDTO : systemParams){
            String key = systemParamDTO.getKey();
            String value = systemParamDTO.getValue();
            try{
                switch (key){
                    case "MapApiUsageBatchNum":
                        int batchNumParam = Integer.parseInt(value);
                        // Zero or negative values are ignored, and the previous value is kept.
                        if (batchNumParam > 0){
                            mapReportBatchNum = batchNumParam;
                        }
                        break;
                    case "MapApiUsageWaitDuration":
                        int waitDurationParam = Integer.parseInt(value);
                        if (waitDurationParam > 0){
                            // stored in milliseconds
                            mapReportWaitDuration = waitDurationParam * 1000;
                        }
                        break;
                    case "vectorCdnEnable":
                        if (!TextUtils.isEmpty(value)){
                            // Only the exact string 1 enables the switch; any other non-empty
                            // value, such as true, disables it.
                            vectorCdnEnable = value.equals("1");
                        }
                        break;
                    case "petalMapsWebsiteUrl":
                        if (!TextUtils.isEmpty(value)){
                            petalMapsWebsiteUrl = value;
                        }
                        break;
                    default:
                        LogM.w("SysParamCache", "unknown params " + key);
                }
            }catch (NumberFormatException e){
                LogM.e("SysParamCache",
                        "query system param failed. parse failed. NumberFormatException : "+e.getMessage());
            }
        }
    }

    public static String getPetalMapsWebsiteUrl() {
        ensureInit();
        return petalMapsWebsiteUrl;
    }

    public static Boolean getVectorCdnEnable() {
        ensureInit();
        return vectorCdnEnable;
    }

    public static void ensureInit(){
        // Double-checked locking: the outer check skips the lock once initialized, and the inner
        // check stops two threads from each starting a query.
        if (!initialized){
            synchronized (lock){
                if (!initialized){
                    LogM.d("SysParamCache", "sysParamClient is not init, start init.");
                    // Drops any earlier subscription that is still live, so only one query is
                    // active.
                    cancelQuery();
                    // The callable runs on an IO thread and both handlers run on the Android main
                    // thread, so the parsed values are written from the main thread.
                    queryDisposable = Observable.fromCallable(SysParamQuery::querySystemParams)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseHandler(), new ErrorHandler());
                    // Set as soon as the query starts, not when it completes, so later calls never
                    // wait and never start a second query while this one is pending.
                    initialized=true;
                }
            }
        }
    }

    static void disposeQuery(){
        cancelQuery();
    }

    private static void cancelQuery() {
        // A subscription that is already disposed stays referenced; only a live one is disposed
        // and cleared.
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
            queryDisposable = null;
            LogM.d("SysParamCache", "disposable SysParamQuery");
        }
    }

    static class ErrorHandler implements Consumer<Throwable> {
        private ErrorHandler() {
        }

        public void accept(Throwable errorThrowable) {
            LogM.e("SysParamCache", "errorMessage is " + errorThrowable.getMessage());
            // Holding lock keeps the reset in step with ensureInit, so a concurrent getter either
            // sees the old state or starts a fresh query.
            synchronized (lock) {
                SysParamCache.disposeQuery();
                // allow a new query on the next access
                initialized = false;
            }
        }
    }

    static class ResponseHandler implements Consumer<QuerySysParamResponseDTO> {
        private ResponseHandler() {
        }

        public void accept(QuerySysParamResponseDTO responseDTO) {
            String returnCode = responseDTO.getReturnCode();
            // A non-success return code is only logged: initialized stays true, so no further
            // query is started and the current values remain.
            if (!ReturnCodes.SUCCESS.isEqual(returnCode)) {
                LogM.e("SysParamCache",
                        "query system param failed. returnCode : " + returnCode + " , returnDesc : " + responseDTO.getReturnDesc());
            } else {
                SysParamCache.applyParams(responseDTO.getSystemParams());
                LogM.d("SysParamCache", "param cache ," +
                        "mapReportBatchNum: " + mapReportBatchNum + " , " +
                        "mapReportWaitDuration: " + mapReportWaitDuration + " , " +
                        "VectorCdnEnable: " + vectorCdnEnable + " , " +
                        "petalMapsWebsiteUrl : " + petalMapsWebsiteUrl);
                // Releases the subscription once the values are applied; initialized stays true,
                // so the values are not fetched again.
                SysParamCache.disposeQuery();
            }
        }
    }

}
