package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * A music track. Serializable because a list of tracks is passed to MusicDetailActitity as an
 * intent extra. Paths are appended to the server base, so they start with "/".
 */
public class Music implements Serializable {
    private String name;
    private String musicFilenameLow;
    private String albumFilename;
    private String singerName;
    private String albumName;
    private String releaseTime;
    private String style;

    public String getName() {
        return name;
    }

    public String getMusicFilenameLow() {
        return musicFilenameLow;
    }

    public String getAlbumFilename() {
        return albumFilename;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getStyle() {
        return style;
    }
}
