package i.d.a.a.f;

/** Stand-in for ExoMedia's OnPreparedListener: told when the video is ready to play. */
public interface d {
    void onPrepared();
}
