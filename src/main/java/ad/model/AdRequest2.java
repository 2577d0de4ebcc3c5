/*
 * Tracks one ad request of one ad type. Server JSON sits in loadedJsons and preloadedJsons and is
 * read by peekJson or consumed by pollJson. Candidate ads move through the ready, cached,
 * competing and precached lists. adsById maps each linked id to the highest-eCPM ad registered for
 * it; putAdById fills it, and canShowAd, getAdById and takeAd read it. The requesting, loading,
 * loaded and shown flags drive needsRefresh, isReadyToShow and isShowable. updateRequesting stamps
 * times and cancels unfinished load results. releaseAll only acts once released is true.
 * buildStats summarises the result.
 */
package ad.model;

import android.text.TextUtils;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import ad.model.stats.AdStats;
import ad.model.stats.AdStats.AdViewBuilder;

/**
 * Holds the state of one ad request: JSON responses, ad lists at several stages, load results and
 * lifecycle flags. The lists backed by CopyOnWriteArrayList can be iterated while other code adds
 * or removes entries.
 * <p>
 * Adds the placement type and a preload flag to a base request. The short constructor sets both
 * preload and personalized to false.
 */
public abstract class AdRequest2<AdObjectType extends AdResult> extends BaseAdRequest {

    /**
     * Not final, so AdObjectLoader can overwrite it after construction; the AdPlacement
     * constructor itself leaves it null.
     */
    public BannerPosition viewType;
    public final boolean preload;
    public boolean completed;

    public final List<AdObjectType> competingAds;
    public String placement;
    public boolean destroyed;
    public boolean dismissed;

    public AdRequest2(PlacementInfo placementInfo, BannerPosition viewType) {
        this(placementInfo, viewType, false, false);
    }

    public AdRequest2(PlacementInfo placementInfo, BannerPosition viewType, boolean preload, boolean personalized) {
        super(placementInfo, personalized);
        this.viewType = viewType;
        this.preload = preload;
    }

    /**
     * Passes a null PlacementInfo to the base class and never sets viewType. Only debug and
     * keepCache are taken from the placement.
     */
    public AdRequest2(AdPlacement placement) {
        super(null, false);
        this.preload = false;
        // With a null placement, debug and keepCache keep their default false, so pollJson
        // always consumes JSON and needsRefresh can report true.
        if (null != placement) {
            this.debug = placement.isDebug();
            this.keepCache = placement.isSkipPrecache();
        }
    }

    {
        // This block runs after the base-class constructor and before each constructor body. Every
        // constructor therefore starts with fresh lists, cleared flags and a new random requestId.
        this.completed = false;
        this.dismissed = false;
        this.released = false;
        this.shown = false;
        this.clicked = false;
        this.destroyed = false;
        this.finished = false;

        // The two JSON lists are plain ArrayLists that applyResult may swap out. The four ad lists
        // are final CopyOnWriteArrayLists.
        this.loadedJsons = new ArrayList<>(0);
        this.preloadedJsons = new ArrayList<>(0);
        this.readyAds = new CopyOnWriteArrayList<>();
        this.cachedAds = new CopyOnWriteArrayList<>();
        this.competingAds = new CopyOnWriteArrayList<>();
        this.precachedAds = new CopyOnWriteArrayList<>();
        this.loadResults = new ArrayList<>();
        this.adsById = new HashMap<>();
        this.requestId = UUID.randomUUID().toString();
        this.adSelector = new BestAdSelector<AdObjectType>() {
        };
    }

    /**
     * Удаляет объект с id юнита из готовых объектов, иначе убирает юнит из результатов загрузки
     */
    public void removeUnit(AdUnit unit) {
        // Ready ads are checked first. A ready ad whose id equals the unit's id is removed and
        // ends the call. Only when none matches is the unit removed from loadResults.
        if (null == unit) return;

        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing from readyAds inside the
        // loop raises no ConcurrentModificationException.
        Iterator<AdObjectType> it = readyAds.iterator();
        while (it.hasNext()) {
            AdObjectType ad = it.next();
            if (ad.getId().equals(unit.getId())) {
                readyAds.remove(ad);
                return;
            }
        }

        loadResults.remove(unit);
    }

    public List<AdObjectType> getCachedAds() {
        return cachedAds;
    }

    public boolean isPaused() {
        return paused;
    }

    // точка расширения для наследников
    public void fillStats(AdViewBuilder statsBuilder) {
    }

    /**
     * Only a strictly greater eCPM counts. For an ad at 1.5 with competitors at 1.0 and 1.5 the
     * result is false, and an empty competingAds list also gives false.
     */
    public boolean hasHigherEcpm(AdObjectType ad) {
        for (AdObjectType competingAd : competingAds) {
            if (competingAd.getEcpm() > ad.getEcpm())
                return true;
        }
        return false;
    }

    /**
     * Replaces both JSON list references with the ones the result returns. Anything this request
     * held before is no longer reachable through these fields.
     */
    public void applyResult(AdResponse.Result reqResult) {
        this.loadedJsons = reqResult.getLoadedJsons();
        this.preloadedJsons = reqResult.getPreloadedJsons();
    }

    /**
     * вспомогательный метод, предназначенный для переопределения в наследниках
     */
    public void onAdAdded(AdObjectType object) {
        //do nothing
    }

    /**
     * Ads failing isValidAd (null, no load result, or empty id) are ignored without error. Valid
     * ads get the Successful status and a finish time.
     */
    public void onLoadSuccess(AdObjectType adUnit) {
        if (isValidAd(adUnit)) {
            adUnit.getLoadResult().setRequestResult(RequestResult.Successful);
            markResultTime(adUnit.getLoadResult());
        }

    }

    public void removeCompetingAd(AdObjectType fetchAd) {
        competingAds.remove(fetchAd);
    }

    /**
     * Reads without removing. When preloading, the head of preloadedJsons wins. Otherwise, or if
     * that list is empty or null, the head of loadedJsons is used. When neither list has an entry,
     * null is returned.
     */
    public JSONObject peekJson(boolean preloading) {
        JSONObject json = null;
        if (preloading && null != preloadedJsons && preloadedJsons.size() > 0)
            json = preloadedJsons.get(0);
        if (null == json && null != loadedJsons && loadedJsons.size() > 0)
            json = loadedJsons.get(0);
        return json;

    }

    public double getPriceFloor() {
        return priceFloor;
    }

    public abstract AdType getAdType();

    public JSONObject requestJson;
    public AdObjectType currentAd;//объект, подлежащий показу
    public double priceFloor;
    public List<JSONObject> loadedJsons;
    public List<JSONObject> preloadedJsons;
    public final List<AdObjectType> readyAds;
    public final List<AdObjectType> cachedAds;
    public final List<AdObjectType> precachedAds;
    public BestAdSelector<AdObjectType> adSelector;
    public final List<AdOptions> loadResults;//список результатов загрузки юнитов
    public boolean clicked;
    public boolean shown;
    public boolean finished;

    /**
     * Null means no segment was assigned; getSegmentIdValue maps this to -1.
     */
    public Long segmentId = null;
    public long showTime = 0, clickTime = 0;
    public long completeTime = 0;
    public long requestStartTime = 0;//момент старта запроса
    public long requestEndTime = 0;
    public boolean loading;
    /**
     * Keyed by linked ids, so one ad object can appear under several keys at once.
     */
    public final Map<String, AdObjectType> adsById;

    public boolean loaded;
    public boolean released;
    public String requestId;

    public boolean restored;
    public boolean keepCache;

    public boolean requesting;
    public boolean debug;
    public JSONObject extras;
    public boolean paused;

    /**
     * Удаляет из adsById все объекты с указанным id
     */
    public void removeAdById(String unitId) {
        // Walks the values and removes through the iterator, so every key pointing at an ad with
        // that id is dropped. Any exception is logged and stops the walk.
        try {
            Iterator<AdObjectType> it = adsById.values().iterator();
            while (it.hasNext()) {
                AdObjectType object = it.next();
                if (object.getId().equals(unitId)) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Counts JSON entries still waiting in both lists, loaded plus preloaded.
     */
    public int getTotalCount() {
        return loadedJsons.size() + preloadedJsons.size();
    }

    /**
     * Duplicates are judged by equals, so offering the same ad twice keeps one entry.
     */
    public void addPrecachedAd(AdObjectType object) {
        if (!precachedAds.contains(object))
            precachedAds.add(object);
    }

    public List<AdObjectType> getReadyAds() {
        return readyAds;
    }

    public void setPriceFloor(double priceFloor) {
        this.priceFloor = priceFloor;
    }

    public final void addLoadedJson(JSONObject json){
        loadedJsons.add(json);
    }

    public List<AdObjectType> getPrecachedAds() {
        return precachedAds;
    }

    /**
     * -1 stands for an unset segment id, so callers can tell it apart from an explicit zero.
     */
    public Long getSegmentIdValue() {
        return (segmentId == null ? -1 : segmentId);
    }

    public AdRequest2<AdObjectType> getNextRequest() {
        return nextRequest;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    /**
     * Keeps the list size: the last entry is dropped and the new JSON goes to the front. For
     * example, [a, b, c] with x becomes [x, a, b]. The list must not be empty, since remove(-1)
     * throws IndexOutOfBoundsException.
     */
    public void replaceLoadedJson(JSONObject adJson) {
        loadedJsons.remove(loadedJsons.size() - 1);
        loadedJsons.add(0, adJson);
    }

    public AdRequest2<AdObjectType> nextRequest;

    public List<AdObjectType> getCompetingAds() {
        return competingAds;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
        // The timestamp is refreshed on every call, unsetting included.
        completeTime = System.currentTimeMillis();
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public JSONObject getRequestJson() {
        return requestJson;
    }

    /**
     * A non-null JSON is also appended to loadedJsons, so setting it twice queues it twice.
     * Passing null clears the field but leaves loadedJsons untouched.
     */
    public void setRequestJson(JSONObject requestJson) {
        this.requestJson = requestJson;
        if (null != requestJson)
            addLoadedJson(requestJson);
    }

    public JSONObject getLoadedJson(int index) {
        // An index at or past the end gives null rather than an exception; the index must not be
        // negative.
        return index < loadedJsons.size() ? loadedJsons.get(index) : null;
    }

    public void setSegmentId(Long segmentId) {
        this.segmentId = segmentId;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * True when a load is in progress, one has finished, or the unit id is already a key in
     * adsById.
     */
    public boolean isReadyFor(String unitId){
        return isLoading() || isLoaded() || hasAdKey(unitId);
    }

    /**
     * true, если какой-то ключ объекта ещё не зарегистрирован или зарегистрированный под ним
     * объект не проходит проверку плейсмента (тогда он удаляется из adsById)
     */
    public boolean canShowAd(AdObjectType ad, PlacementInfo info, AdType type) {
        // Returns true at the first linked id with no registration. It also returns true at the
        // first registered ad that fails the placement check for its eCPM; that ad is first
        // removed under all of its keys. For example, with ids [a, b], where a is registered and
        // passes and b is missing, the result is true. If both are registered and pass, the result
        // is false. An ad without linked ids gives true. An exception is logged and the current
        // value of show is returned.
        boolean show = true;
        try {
            if (ad.hasLinkedIds()) {
                for(int i = 0; i<ad.getLinkedIds().size(); i++){
                    String key = (String) ad.getLinkedIds().get(i);
                    if(!hasAdKey(key)){
                        return true;
                    }else{
                        AdResult object = adsById.get(key);
                        if (object != null && !info.canShow(SessionHolder.context, type, object.getEcpm())) {
                            removeAdById(object.getId());
                            return true;
                        } else {
                            show = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
        return show;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isCurrentAd(AdResult object) {
        // Compares by identity, not equals; null on either side gives false.
        return object != null && currentAd != null && currentAd == object;
    }

    public List<AdOptions> getLoadResults() {
        return loadResults;
    }

    public void removeLoadResult(AdOptions result) {
        loadResults.remove(result);
    }

    public List<JSONObject> getLoadedJsons() {
        return loadedJsons;
    }

    public void addReadyAd(AdObjectType ad) {
        // Null is ignored, and an ad already present by equals is not added again.
        if (null == ad) return;
        if (!readyAds.contains(ad))
            readyAds.add(ad);
    }

    public final void markResultTime(AdOptions result) {
        result.setFinishTime(System.currentTimeMillis());
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void markDestroyed() {
        destroyed = true;
    }

    /**
     * Clears the eight show and load flags. destroyed, finished, requesting, restored, timestamps
     * and all lists are kept.
     */
    public void resetFlags() {
        shown = false;
        released = false;
        loaded = false;
        loading = false;
        paused = false;
        dismissed = false;
        clicked = false;
        completed = false;
    }

    public void addLoadResult(AdOptions result) {
        loadResults.add(result);
    }

    public void clearCurrentAd() {
        // Does nothing when no ad is current. Otherwise it destroys the ad, resets the selector
        // and drops the loading and loaded flags, so a new ad can be selected and loaded.
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
            adSelector.reset();
            loading = false;
            loaded = false;
        }
    }

    public void releaseAll() {
        // Acts only after setReleased(true). The lists are cleared first, which drops their ads
        // without calling destroy(). Only currentAd and the values in adsById receive destroy().
        if (released) {
            loadedJsons.clear();
            preloadedJsons.clear();
            competingAds.clear();
            readyAds.clear();
            cachedAds.clear();
            loadResults.clear();
            precachedAds.clear();
            finished = true;
            clearCurrentAd();
            clearAds();
        }
    }

    public void clearAds() {
        try {
            // Each non-null value is destroyed and its entry removed. An ad registered under
            // several keys therefore receives destroy() once per key.
            Iterator<AdObjectType> it = adsById.values().iterator();
            while (it.hasNext()) {
                AdResult object = it.next();
                if (object != null) {
                    object.destroy();
                }
                it.remove();
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Always passes restored = false, so a request ended through this method is never marked as
     * restored.
     */
    public void setRequesting(AdRegistry<AdObjectType, ?, ?> handler, boolean requesting) {
        updateRequesting(handler, requesting, false);
    }

    /**
     * При завершении запроса отменяет результаты загрузки, у которых ещё нет статуса
     *
     * @param handler    - хендлер текущей реквет модели
     * @param requesting - новое значение флага
     */
    public void updateRequesting(AdRegistry<AdObjectType, ?, ?> handler, boolean requesting, boolean restored) {
        // Only transitions do work. Going from false to true stamps the start time and clears
        // restored. Going from true to false stamps the end time, stores the given restored value
        // and fails every load result still without a status as Canceled. Repeating the current
        // value only reassigns the field.
        if (!this.requesting && requesting) {
            requestStartTime = System.currentTimeMillis();
            this.restored = false;
        } else if (this.requesting && !requesting) {
            requestEndTime = System.currentTimeMillis();
            this.restored = restored;

            for (AdOptions loadResult : loadResults) {
                if (null == loadResult.getRequestResult())
                    failLoad(loadResult, LoadingError.Canceled);
            }

        }
        this.requesting = requesting;
    }

    /**
     * ставит результату статус загрузки и время
     *
     * @param result  - резульат загрузки
     */
    public void failLoad(AdOptions result, LoadingError error) {
        // A null error is recorded as RequestResult.Exception.
        result.setRequestResult(null != error ? error.getRequestResult() : RequestResult.Exception);
        markResultTime(result);
    }

    /**
     * Ads failing isValidAd get no start time.
     */
    public void markLoadTime(AdObjectType adObject) {
        if (isValidAd(adObject)) {
            adObject.getLoadResult().setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Valid means non-null, carrying a load result, and with a non-empty id; the start, success
     * and failure markers all depend on this.
     */
    public final boolean isValidAd(AdObjectType adObject) {
        return adObject != null &&
                null != adObject.getLoadResult() &&
                !TextUtils.isEmpty(adObject.getId());
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Возвращает объект из adsById по ключу.
     * Если не получилось возвращает текущий обект
     */
    public AdObjectType getAdById(String unitId) {
        // A null or unregistered id falls back to currentAd, which can itself be null.
        if (unitId != null && hasAdKey(unitId)) {
            return adsById.get(unitId);
        }

        return getCurrentAd();
    }

    public AdObjectType getCurrentAd() {
        return currentAd;
    }

    public boolean hasAdKey(String key) {
        return adsById.containsKey(key);
    }

    public void addCachedAd(AdObjectType ad) {
        if (null == ad) return;
        if (!cachedAds.contains(ad))
            cachedAds.add(ad);
    }

    /**
     * Makes the looked-up ad current. With an unknown id, currentAd is simply set to itself.
     */
    public AdObjectType takeAd(String unitId) {
        AdObjectType currentAd = getAdById(unitId);
        setCurrentAd(currentAd);
        return currentAd;
    }

    public boolean isRequestRecent() {
        // 120000 ms is two minutes. A request started 90 s ago counts as recent and one started
        // 150 s ago does not. When not requesting, the result is always false.
        return requesting && (System.currentTimeMillis() - requestStartTime) <= 120000L;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    /**
     * Unlike isShowable, this requires the load to have finished and nothing to be loading.
     */
    public boolean isReadyToShow() {
        return !shown && !loading && loaded;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getLoadedCount() {
        return loadedJsons.size();
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean hasLoadedJsons() {
        return !loadedJsons.isEmpty();
    }

    public boolean hasPreloadedJsons() {
        return !preloadedJsons.isEmpty();
    }

    public boolean hasAnyAds() {
        return !readyAds.isEmpty() || !cachedAds.isEmpty();
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isKeepCache() {
        return keepCache;
    }

    public boolean hasCompetingAds() {
        return !competingAds.isEmpty();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Проверка, должен ли запрос запуститься с обновлением данных
     *
     * @return true, если запрос должен обновиться
     */
    public boolean needsRefresh() {
        // A debug request never needs a refresh. Otherwise a refresh is needed when the
        // request has been shown, or when it is neither loading nor recently started. The && binds
        // before the ||.
        return !isDebug() && (!isLoading() && !isRequestRecent() || shown);
    }

    public boolean isReleased() {
        return released;
    }

    public List<JSONObject> getPreloadedJsons() {
        return preloadedJsons;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void addCompetingAd(AdObjectType ad) {
        competingAds.add(ad);
    }

    /**
     * Регистрирует объект под каждым его ключом, если ключ свободен или у объекта eCPM выше
     */
    public void putAdById(AdObjectType object) {
        // Each linked id is claimed when free or when this ad's eCPM is strictly higher. With key
        // k held at 2.0, a new ad at 2.0 leaves the old one, while one at 2.5 replaces it. One ad
        // can win some keys and lose others. An exception is logged and leaves keys already
        // processed updated.
        try {
            for(int i = 0; i<object.getLinkedIds().size(); i++) {
                String key = (String) object.getLinkedIds().get(i);
                AdObjectType registered = adsById.get(key);
                if (null != registered) {
                    boolean winner = object.getEcpm() > registered.getEcpm();
                    if (winner) {
                        adsById.put(key, object);
                    }
                } else {
                    adsById.put(key, object);
                }

            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    public Long getSegmentId() {
        return segmentId;
    }

    public Map<String, AdObjectType> getAdsById() {
        return adsById;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * clickTime is refreshed on every call, including when the flag is cleared.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
        clickTime = System.currentTimeMillis();
    }

    /**
     * создает и заполняет модель статистики запроса
     */
    public AdViewBuilder buildStats() {
        // The loaded flag counts an in-progress load as loaded. Only load results that already
        // have a status are added. fillStats runs last, so subclasses see and extend the filled
        // builder.
        AdViewBuilder builder = AdStats.newBuilder();
        builder.setStartTime(requestStartTime);
        builder.setFinishTime(requestEndTime);
        builder.setLoaded(loading || loaded);
        builder.setRestored(restored);
        for (AdOptions result : loadResults) {
            if (result.getRequestResult() != null)
                builder.addResult(result.getStats());
        }
        fillStats(builder);
        return builder;
    }

    public boolean isShowable() {
        // Accepts an ad that is still loading, as long as it has not been shown.
        return !shown && (loading || loaded);
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * showTime is refreshed on every call, including when the flag is cleared.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        showTime = System.currentTimeMillis();
    }

    public long getShowTime() {
        return showTime;
    }

    public boolean isShown() {
        return shown;
    }

    public void setNextRequest(AdRequest2<AdObjectType> request) {
        nextRequest = request;
    }

    /**
     * Забирает json по индексу из preloadedJsons (если preloading и индекс в пределах) или из loadedJsons.
     * Без keepCache взятый json удаляется, а при clearAll очищаются оба списка.
     */
    public JSONObject pollJson(int index, boolean preloading, boolean clearAll) {
        // When preloading but the preloaded list is too short for the index, the same index is
        // tried in loadedJsons. For example, with preloaded [p0] and index 1, the result is
        // loadedJsons entry 1. With keepCache set, nothing is removed, even when clearAll is true.
        JSONObject json = null;
        if (preloading && preloadedJsons.size() > index) {
            json = preloadedJsons.get(index);
            if (!keepCache)
                preloadedJsons.remove(index);
        } else {
            if (loadedJsons.size() > index) {
                json = loadedJsons.get(index);
                if (!keepCache) {
                    loadedJsons.remove(index);
                }
            }
        }

        if (clearAll && !keepCache) {
            loadedJsons.clear();
            preloadedJsons.clear();
        }

        return json;
    }

    public boolean isCompeting(AdObjectType ad) {
        return competingAds.contains(ad);
    }


    /**
     * Offers the ad to the selector. If the selector then reports no best ad, the offered ad
     * itself is returned.
     */
    public AdObjectType selectBest(AdObjectType ad) {
        adSelector.offer(this, ad);
        return adSelector.getBestAd() != null ? adSelector.getBestAd() : ad;
    }

    public void removeReadyAd(AdObjectType ad) {
        readyAds.remove(ad);
    }

    public void setCurrentAd(AdObjectType object) {
        currentAd = object;
    }

    public void logUnitError(AdUnit unit, String errorMessage, Object errorCode) {
        // With code 3 and text "No fill" the message becomes "(3) No fill". A null text gives a
        // fixed placeholder and drops the code. A text with a null code passes through unchanged.
        String message = errorMessage;
        if (errorMessage != null && errorCode != null) {
            message = "(".concat(String.valueOf(errorCode)).concat(") ").concat(message);
        } else if (errorMessage == null) {
            message = "(network not provided any appropriate text or code)";
        }
        logNetworkError(unit, message);
    }

    public final void logNetworkError(AdUnit unit, String errorMessage) {
        // Units that hit the timeout are not logged here.
        if (unit == null || unit.getRequestResult() == RequestResult.TimeOutReached) {
            return;
        }
        // Errors are logged only while the request is neither destroyed nor shown.
        if (!isDestroyed() && !isShown()) {
            Log.log(getAdType().getDisplayName(), "Network Error",
                    String.format("%s - %s", AdUtils.getStatusName(unit.getStatus()), errorMessage));
        }
    }
}
