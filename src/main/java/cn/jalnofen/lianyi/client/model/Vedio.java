package cn.jalnofen.lianyi.client.model;

import cn.jalnofen.lianyi.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 * Filled by Gson from the server's video object. Ids are strings because they travel as String
 * extras and form params. Paths (imgFilename, detailImgs) are appended to the server address.
 */
public class Vedio {

    private String id;//主键
    private String name;//名称
    private String tag;//标签
    private int episodes;//集数
    private int videoLong;//片长(分钟)
    private String showNum;//播放量
    private String des;//简介
    private String imgFilename;//封面
    private String categoryId;//分类编号
    private List<String> detailImgs;//剧照
    private List<VedioSource> sourceList;//播放源

    /**
     * 播放源: the page to open, and the logo the source button shows.
     */
    public static class VedioSource {
        public String sourceUrl;
        public int resid;
    }

    /**
     * Logos of the source buttons, by place in the list; the server sends only the urls.
     */
    private static final int[] SOURCE_ICONS = {R.drawable.vedio_source1, R.drawable.vedio_source2, R.drawable.vedio_source3};

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public int getEpisodes() {
        return episodes;
    }

    public int getVideoLong() {
        return videoLong;
    }

    public String getShowNum() {
        return showNum;
    }

    public String getDes() {
        return des;
    }

    public String getImgFilename() {
        return imgFilename;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getDetailImgs() {
        return detailImgs;
    }

    /**
     * Never null: a video without sources gives an empty list.
     */
    public List<VedioSource> getSourceList() {
        if (sourceList == null) {
            sourceList = new ArrayList<>();
        }
        for (int i = 0; i < sourceList.size(); i++) {
            sourceList.get(i).resid = SOURCE_ICONS[i % SOURCE_ICONS.length];
        }
        return sourceList;
    }
}
