/*
 * Task that UncachedConversationList schedules through LogicExecutor to build a ConvItemCache for
 * each row of the owner list and store it in the owner's itemCache by thread id. When the build
 * completes it tells the owner's buildListener. It builds only when the owner's requestBuildCache
 * is set, and it returns early once isDirty reports it cancelled.
 */
package unnamed;

import java.util.LinkedList;

/**
 * 初始化item的缓存
 */
class ItemCacheInitTask extends BaseItem {
    ItemCacheInitTask(final UncachedConversationList list) {
        owner = list;
    }

    final UncachedConversationList owner;

    @Override
    public void run(){
        if(owner.items == null){
            Logger.d("ConversationList", "AsyncTask|mInnerList == null !!!!");
            return;
        }
        // 加载缓存
        Logger.d("ConversationList", "load cache start ^^^^^^");
        final long bTime = System.currentTimeMillis();
        // The flag is cleared before the loop, so a run stopped by isDirty still leaves it false,
        // and an unforced updateCache will then not reschedule.
        if(owner.requestBuildCache){
            owner.requestBuildCache = false;
            // Iterates a copy, so changes to owner.items during the build do not disturb the loop.
            for (final BackgroundQuery query : new LinkedList<BackgroundQuery>(owner.items)) {
                if(isDirty()){
                    Logger.d("ConversationList", "load cache cancelled !!");
                    return;
                }
                if (query == null) {
                    continue;
                }
                // 缓存itemCache
                final ConvItemCache uiItem = MsgUtil.buildConvItemCache(query, AppContext.appContext);
                owner.itemCache.put((query.getThreadId()), uiItem);
            }
            if(owner.buildListener != null){
                Logger.d("ConversationList", "asyncInitItemcache|notify onConvUICacheFinish !!");
                owner.buildListener.onCacheUpdateFinished();
            }
        }
        Logger.d("ConversationList", "load cache end ^^^^^^,time=", System.currentTimeMillis() - bTime);
    }

    @Override
    public String getTitle() {
        return "asyncInitItemcache";
    }
}
