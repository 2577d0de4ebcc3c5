// Stand-in for com.appodeal.ads.AdUnit of the Appodeal mediation SDK (2.x): the load record of one
// ad. Written from the callers in ad/model only.
package com.appodeal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import ad.model.AdOptions;
import ad.model.RequestResult;
import ad.model.service.api.ServiceFactory;

/**
 * One network's load of one ad: its id, status, result and times.
 */
public class AdUnit implements AdOptions {
    public final String id;
    public int status;
    public RequestResult requestResult;
    public long startTime;
    public long finishTime;
    public ServiceFactory serviceFactory;

    public AdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public RequestResult getRequestResult() {
        return requestResult;
    }

    @Override
    public void setRequestResult(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * The record as sent in the request stats.
     */
    @Override
    public JSONObject getStats() {
        JSONObject stats = new JSONObject();
        try {
            stats.put("id", id);
            stats.put("result", requestResult == null ? null : requestResult.name());
            stats.put("start", startTime);
            stats.put("finish", finishTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return stats;
    }

    @Override
    public ServiceFactory getServiceFactory() {
        return serviceFactory;
    }
}
