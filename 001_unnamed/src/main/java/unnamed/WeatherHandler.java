/*
 * Handles command 1074 for weather. Each incoming packet is unwrapped into an inner weather
 * command and body, and the paged replies for user weather (2) and city weather (4) are collected
 * in the session registry by sequence until complete. The merged result either completes the
 * pending request with that sequence or, when no request takes it, is posted as event 3302.
 * requestCityWeather sends a city list; CityWeatherCondition registers the paging session for the
 * sequence, and CityWeatherCallback places the reply's item list in the caller's AtomicReference.
 */
package unnamed;

import QXIN.IdInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class WeatherHandler extends BaseHandler {
    public WeatherHandler(Context context) {
        super(context);
    }

    @Override
    protected int[] isEnabled() {
        return new int[]{1074};
    }

    @Override
    protected void onPacketReceived(int cmd, IdInfo idInfo, int status, int seq, byte[] body) {
        AtomicInteger weatherCmd = new AtomicInteger();
        AtomicReference weatherBody = new AtomicReference();
        // Fills the inner command and body holders; a null body is handled in handleWeatherCmd.
        this.cacheStore.parseWeatherPkg(body, weatherCmd, weatherBody);
        this.handleWeatherCmd(seq, weatherCmd.get(), ((byte[])weatherBody.get()));
    }

    public int requestCityWeather(ArrayList cityList, AtomicReference result) {
        int ret = -100;
        // Returns -100 without sending for a null or empty list or a null result holder.
        if(cityList != null && cityList.size() > 0 && result != null) {
            ret = this.sendCityWeatherRequest(cityList, result);
        }

        return ret;
    }

    private int sendCityWeatherRequest(ArrayList cityList, AtomicReference result) {
        Logger.d("QxinWeatherHandler", "syncSendCSGetCityWeather");
        PacketResultCallback callback = new CityWeatherCallback(this);
        IntCondition condition = new CityWeatherCondition(this);
        byte[] request = this.cacheStore.buildGetCityWeather(cityList);
        // The request is wrapped as weather command 3 and sent as command 68 with body type 2, a
        // reply expected and a timeout of 60000; the result holder becomes the callback's first
        // extra.
        return this.sendPacketWithCallback(0, true, 0xEA60, 68, this.cacheStore.buildWeatherPkg(3, request), (byte) 2, callback, condition, new Object[]{result});
    }

    private void handleWeatherCmd(int seq, int weatherCmd, byte[] body) {
        if(body == null) {
            // Nothing is dispatched for a null body, and the unhandled-command log is not written
            // either.
            Logger.d("QXinProtocol", "[handleWeatherCmd] null == body");
        }
        else {
            Logger.d("QXinProtocol", "[handleWeatherCmd]", "weatherCmd", Integer.valueOf(weatherCmd));
            switch(weatherCmd) {
                case 2: {
                    AtomicInteger pageIndex = new AtomicInteger();
                    AtomicInteger pageCount = new AtomicInteger();
                    AtomicReference itemsRef = new AtomicReference();
                    AtomicReference extrasRef = new AtomicReference();
                    // Each page carries its index, the total page count and two lists, items and
                    // extras.
                    this.cacheStore.parseUserWeather(body, pageIndex, pageCount, itemsRef, extrasRef);
                    ItemPair pair = new ItemPair(((ArrayList)itemsRef.get()), ((ArrayList)extrasRef.get()));
                    ArrayList pageList = new ArrayList();
                    pageList.add(pair);
                    // The page index is passed plus one, so index 0 goes in as 1. The pages are
                    // taken and merged only when appendData reports true; otherwise the handler
                    // waits for more pages.
                    if(this.userInfoProvider.appendData(seq, pageCount.get(), pageIndex.get() + 1, pageList)) {
                        ArrayList allPages = this.userInfoProvider.takeData(seq);
                        ArrayList items = new ArrayList();
                        ArrayList extras = new ArrayList();
                        if(allPages != null) {
                            int i = 0;
                            int size = allPages.size();
                            while(i < size) {
                                // Null pages and null lists are skipped, so the merged lists hold
                                // only what arrived.
                                ItemPair page = ((ItemPair)allPages.get(i));
                                if(page != null) {
                                    if(page.items != null) {
                                        items.addAll(page.items);
                                    }

                                    if(page.extras != null) {
                                        extras.addAll(page.extras);
                                    }
                                }

                                ++i;
                            }
                        }

                        pair = new ItemPair(items, extras);
                        // setResult returning false means no pending request accepted the result,
                        // so it is posted as an event instead.
                        if(!this.pendingRequests.setResult(seq, pair)) {
                            this.statsHolder.post("qxinevent_qxin", 3302, seq, 0, pair);
                        }
                        else {
                            this.pendingRequests.complete(seq, true);
                        }

                        return;
                    }
                    else {
                        return;
                    }
                }
                case 4: {
                    AtomicInteger pageIndex = new AtomicInteger();
                    AtomicInteger pageCount = new AtomicInteger();
                    AtomicReference itemsRef = new AtomicReference();
                    this.cacheStore.parseCityWeather(body, pageIndex, pageCount, itemsRef);
                    // Same paging as command 2, but each page is a single item list.
                    if(!this.userInfoProvider.appendData(seq, pageCount.get(), pageIndex.get() + 1, ((ArrayList)itemsRef.get()))) {
                        return;
                    }

                    ArrayList allItems = this.userInfoProvider.takeData(seq);
                    ItemHolder holder = new ItemHolder(allItems);
                    if(!this.pendingRequests.setResult(seq, holder)) {
                        this.statsHolder.post("qxinevent_qxin", 3302, seq, 0, holder);
                        return;
                    }

                    this.pendingRequests.complete(seq, true);

                    return;
                }
            }

            // Reached only for inner commands other than 2 and 4.
            Logger.error("QxinWeatherHandler", new Object[]{"RCV but no handle"});
        }
    }
}
