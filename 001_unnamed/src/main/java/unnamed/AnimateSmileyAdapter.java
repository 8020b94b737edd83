/*
 * Feeds a grid of animated smiley icons. Names come either from the installed package list or from
 * the built-in list, and one extra add/update button cell can be appended. getCount picks the
 * source and decides whether the button shows, and it stores both choices in fields. getItem
 * therefore calls getCount first and then reads those fields. getView turns each name into an
 * ImageView whose drawable comes from a bundled resource or a downloaded preview file, and it
 * returns the shared AddSmileyView for the button cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.qqphonebook.views.AddSmileyView;

import java.util.concurrent.atomic.AtomicReference;
import com.tencent.qqphonebook.R;

/**
 * 更多动态表情中展示的动态表情图标适配器
 * 在最末尾可显示添加、更新按钮
 */
public final class AnimateSmileyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * Shared SmileyDataModel instance, asked for package directories and preview paths.
     */
    private final SmileyDataModel downloader;

    //是否使用本地已安装资源
    boolean useDownloadedTexts;

    //是否显示添加、更新按钮
    boolean showAddButton;

    /**
     * One button view serves every add/update cell and also receives setProgress, so progress
     * appears on whichever cell displays it.
     */
    private final AddSmileyView addView;

    //为true时跳过下载检查，直到外部存储可用
    private boolean skipDownload;

    /**
     * 构造函数
     */
    public AnimateSmileyAdapter(Context context) {

        inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        downloader = SmileyDataModel.getInstance();

        addView = new AddSmileyView(context);
        // Sized like the SmileyGridAdapter cells so the button lines up with the icons.
        addView.setLayoutParams(new AbsListView.LayoutParams(
                    SmileyGridAdapter.itemSize, SmileyGridAdapter.itemSize));
    }

    @Override
    public int getCount() {

        int length = 0;

        // Reset on every call; each branch below that appends the button sets it again.
        showAddButton = false;

        SmileyPkgItem pkgItem = AnimateSmileyManager.getAnimateSmileyInfo();

        // With no package info the grid is empty and no button is shown.
        if(pkgItem == null) {
            return length;
        }

        useDownloadedTexts = checkDownloadReady(pkgItem);

        if (useDownloadedTexts) {

            // If the package is ready but no installed names are loaded, the count falls back to
            // the built-in names plus the button.
            if (AnimateSmileyManager.getLoadedNames() == null) {

                // 得不到已下载过的动态表情列表，不清楚原因
                Logger.log("AnimateSmileyAdapter", 
                        new Object[] { "getCount() DownloadSmileyTexts error" });

                showAddButton = true;

                length = AnimateSmileyManager.getNames().length + 1;

            } else {
                // 已下载的动态表情中，存在增量更新的，显示更新按钮
                if (pkgItem.hasUpdate) {

                    showAddButton = true;
                    // Example: 5 loaded names with hasUpdate set give a count of 6, and the sixth
                    // cell is the button.
                    length = AnimateSmileyManager.getLoadedNames().length + 1;

                } else if (AnimateSmileyDownloader.isAnimateReady(pkgItem)) {

                    showAddButton = true;
                    length = AnimateSmileyManager.getLoadedNames().length + 1;

                } else {

                    // Only this branch has no extra cell, so the count equals the number of
                    // installed names.
                    length = AnimateSmileyManager.getLoadedNames().length;
                }
            }

        } else {

            // 尚未下载
            showAddButton = true;

            length = AnimateSmileyManager.getNames().length + 1;
        }

        return length;
    }

    @Override
    public Object getItem(int position) {

        String result = null;

        // Recomputing the count also refreshes showAddButton and useDownloadedTexts, which the
        // branches below rely on.
        int count = getCount();

        if (position >= 0 && position < count) {

            // When shown, the button is always the last position; for example, a count of 6 makes
            // position 5 return the marker string.
            if ((position == (count - 1)) && showAddButton) {

                result = "AnimateSmileyAdapter_add";

            } else {

                if (useDownloadedTexts) {

                    String[] name = AnimateSmileyManager.getLoadedNames();

                    // Falls back to the built-in names when the installed list is missing,
                    // matching the fallback in getCount.
                    if (name == null) {
                        name = AnimateSmileyManager.getNames();
                    }

                    if (name != null && name.length > position) {
                        result = name[position];
                    }

                } else {

                    String[] name = AnimateSmileyManager.getNames();

                    if (name != null && name.length > position) {
                        result = name[position];
                    }

                }
            }
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 加载表情Drawable
     * 内置的表情从资源加载，否则从预览图路径加载
     */
    private Drawable loadDrawable(String name, boolean autoRelease) {

        Drawable drawable = null;

        // Index into the built-in list; -1 means the name is not built in and its image must come
        // from a downloaded preview.
        int id = AnimateSmileyManager.indexOfName(name);

        if(id != -1) {

            // Resource ids run parallel to the built-in names, so the same index selects the icon.
            int[] ids = AnimateSmileyManager.getResIds();

            drawable = ImageLoader.getInstance().getDrawableById(
                AppContext.context, ids[id], autoRelease);

        } else {

            AtomicReference pathRef = new AtomicReference();

            int errorCode = downloader.getPreviewPaths(name, pathRef);

            // Any non-zero code from the data model ends the lookup with a null drawable.
            if (errorCode != 0) {

                return drawable;
            }

            SmileyPreviewPaths paths = (SmileyPreviewPaths)pathRef.get();

            if(paths == null) {

                return drawable;
            }

            String previewPath = paths.previewPath;

            if(previewPath != null) {

                drawable = ImageLoader.getInstance().getDrawableByName(
                    AppContext.context, previewPath, autoRelease);
            }
        }

        return drawable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object item = getItem(position);

        if(item == null) {

            convertView = null;

        } else {

            String name = item.toString();

            // The marker string from getItem selects the shared button view and bypasses
            // recycling.
            if (name.equals("AnimateSmileyAdapter_add")) {

                return addView;
            }

            ImageView imageView;

            // A recycled view is reused only if its tag is an ImageView, which is the tag this
            // method sets; any other view causes a fresh inflate.
            if (convertView == null || !(convertView.getTag() instanceof ImageView)) {

                convertView = inflater.inflate(R.layout.smiley_image_item, null);

                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        SmileyGridAdapter.itemSize, SmileyGridAdapter.itemSize));

                imageView = (ImageView) convertView.findViewById(R.id.image);

                convertView.setTag(imageView);

            } else {

                imageView = (ImageView) convertView.getTag();
            }

            Drawable drawable = loadDrawable(name, true);
            imageView.setImageDrawable(drawable);
        }

        return convertView;
    }

    /**
     * 查看item是否是可以使用的，即：已经下载并可以使用
     * 
     * @return true表示之前下载过，且文件目录存在，且有文本；
     *         false表示不可用
     */
    private boolean checkDownloadReady(SmileyPkgItem item) {

        AtomicReference dirRef = new AtomicReference();

        boolean ready = false;

        // While skipDownload is set the package counts as not ready. The first call that finds
        // external storage mounted clears the flag but still returns false, so the full check runs
        // from the next call on.
        if(skipDownload) {

            if (StorageUtil.isExternalStorageMounted()) {

                skipDownload = false;

            } else {

                return ready;
            }

        } else {

            // Ready needs all three: the item is marked downloaded, its directory lookup returns
            // 0, and names are either already loaded or loadInfos succeeds.
            if(item.downloaded) {

                int errorCode = downloader.getPkgDir(item.pkgId, dirRef);

                if(errorCode == 0) {

                    if(AnimateSmileyManager.getLoadedNames() != null ||
                        AnimateSmileyManager.loadInfos()) {

                        ready = true;
                    }
                }
            }
        }

        return ready;
    }

    /**
     * Passing true makes checkDownloadReady report not ready until external storage is mounted.
     */
    public void setSkipDownload(boolean skipDownload) {

        this.skipDownload = skipDownload;
    }

    /**
     * 设置添加、更新进度
     */
    public void setProgress(int progress) {

        if(addView != null) {

            addView.setProgress(progress);
        }
    }

}
