package model;

/**
 * One avatar of a 360° event: EventLoadTask fills name, id and streamUrl, AvatarPictureTask adds
 * pictureUrl from its own thread.
 */
public final class Avatar {
    public String name;
    public String id;
    public String streamUrl;
    public volatile String pictureUrl;
}
