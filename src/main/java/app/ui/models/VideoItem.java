package app.ui.models;

/** One template of a category: its name, song URL, thumbnail URL and type. */
public class VideoItem {

    public String name, mp3Url, thumbUrl, type;

    public VideoItem(String name, String mp3Url, String thumbUrl, String type) {
        this.name = name;
        this.mp3Url = mp3Url;
        this.thumbUrl = thumbUrl;
        this.type = type;
    }
}
