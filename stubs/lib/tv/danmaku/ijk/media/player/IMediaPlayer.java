// Stand-in for ijkplayer's IMediaPlayer: a media player; the code only names the type.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
