// Stand-in for com.appodeal.ads.LoadingError of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only.
package com.appodeal.ads;

import ad.model.RequestResult;

/**
 * Why a load or a request failed, with the result it leaves on a load record.
 */
public enum LoadingError {
    NoFill(RequestResult.NoFill),
    Canceled(RequestResult.Canceled),
    TimeoutError(RequestResult.TimeOutReached),
    ConnectionError(RequestResult.Exception),
    RequestError(RequestResult.Exception);

    private final RequestResult requestResult;

    LoadingError(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }
}
