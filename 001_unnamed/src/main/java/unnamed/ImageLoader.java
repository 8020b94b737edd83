/*
 * Process-wide singleton that turns GIF resources into GifAnimationDrawables and caches the
 * decoded GifFrames under the resource name, or under the id as a string. Requests with forever
 * set use a pinned map that is only emptied by clearCache. Other requests use a recency-ordered
 * map whose oldest entry is evicted and recycled on insert. clearCache recycles only entries whose
 * keys are no longer listed, so calling clearKeys first makes it recycle everything.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Caches decoded GIF frames loaded from resources, keyed by name or resource id.
 */
public class ImageLoader{
	private static ImageLoader instance=new ImageLoader();
	/**
	 * Eviction only runs when more than seven keys are listed, so the recent list tops out at
	 * eight: with eight listed, an insert drops the oldest key and adds the new one.
	 */
	private int maxCacheSize=7;
	private HashMap lruMap;
	private HashMap pinnedMap;
	private ArrayList lruKeys;
	private ArrayList pinnedKeys;
	private ImageLoader(){
		lruMap=new HashMap();
		pinnedMap=new HashMap();
		lruKeys=new ArrayList();
		pinnedKeys=new ArrayList();
	}
	public static ImageLoader getInstance(){
		return instance;
	}
	public Drawable getDrawableByName(Context con,String name,boolean forever){
		// On a miss a new GifFrames is decoded and cached. If decoding throws NotGifException, the
		// error is printed and null is returned without caching anything.
		GifFrames frames=findCached(forever,name);
		Resources res=con.getResources();
		Drawable result;
		if(frames!=null){
			// Hits and misses both wrap the frames in a fresh GifAnimationDrawable, so several
			// drawables can share one cached GifFrames.
			result=new GifAnimationDrawable(con.getResources(), frames);
		}else{
			try {
				frames=new GifFrames(res,name,forever);
			} catch (NotGifException e) {
				e.printStackTrace();
			}
			if(frames==null)
				return null;
			else
			{
				putCached(forever, name, frames);
				result=new GifAnimationDrawable(con.getResources(), frames);
			}
		}
		return result;
				
	}
	public Drawable getDrawableById(Context con,int resId,boolean forever){
		// Follows the same flow as getDrawableByName, but the key is the decimal text of the id,
		// so ids and names share one key space.
		GifFrames frames=findCached(forever, String.valueOf(resId));
		Resources res=con.getResources();
		Drawable result;
		if(frames!=null){
			result=new GifAnimationDrawable(con.getResources(), frames);
		}else{
			try {
				frames=new GifFrames(res,resId,forever);
			} catch (NotGifException e) {
				e.printStackTrace();
			}
			if(frames==null)
				return null;
			else
			{
				putCached(forever, String.valueOf(resId), frames);
				result=new GifAnimationDrawable(con.getResources(), frames);
			}
		}
		return result;
				
	}
	private GifFrames findCached(boolean add_or_mapState,String key){
		GifFrames result;
		if(add_or_mapState){
			result=(GifFrames) pinnedMap.get(key);
			// A pinned hit relists its key only when the map holds more entries than listed keys,
			// as it can after clearKeys.
			if(result!=null&&pinnedMap.size()>pinnedKeys.size()){
				pinnedKeys.add(key);
			}
		}
		else{
			result=(GifFrames) lruMap.get(key);
			if(result!=null){
				// A hit moves its key to the end of the list, which keeps index 0 the least
				// recently used key.
				lruKeys.remove(key);
				lruKeys.add(key);
			}
		}
		return result;
	}
	private void putCached(boolean add_or_mapState,String key,GifFrames gif){
		if(add_or_mapState){
			// Pinned entries are never evicted here; they leave only through clearCache.
			pinnedMap.put(key, gif);
			pinnedKeys.add(key);
		}
		else{
			if(lruKeys.size()>maxCacheSize){
				// Drops the key at index 0 and recycles its frames through removeEntry before the
				// new entry is added.
				removeEntry((String) lruKeys.remove(0));
			}
			lruMap.put(key, gif);
			lruKeys.add(key);
		}
	}
	public void clearCache(){
		recycleUnlisted(lruMap, lruKeys);
		lruMap.clear();
		recycleUnlisted(pinnedMap, pinnedKeys);
		pinnedMap.clear();
		
	}
        /**
         * Forgets the keys of the entries in use, so the next clearCache recycles them.
         */
	public void clearKeys(){
		lruKeys.clear();
		pinnedKeys.clear();
	}
    private void recycleUnlisted(HashMap map,ArrayList keys){
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Entries whose keys are still listed are not recycled here, although the caller
            // clears the whole map afterwards.
            if(keys.indexOf(entry.getKey())==-1){
            	GifFrames frame=(GifFrames) entry.getValue();
            	frame.recycle();
            }
        }
    }
	public void removeEntry(String id){
		// Only the recent map is searched, so a pinned entry with this id is left alone and an
		// unknown id does nothing.
		GifFrames sf=(GifFrames)lruMap.get(id);
		if(sf!=null){
			lruMap.remove(id);
			sf.recycle();
		}
	}
}
