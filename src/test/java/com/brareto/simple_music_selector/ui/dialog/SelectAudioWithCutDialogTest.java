package com.brareto.simple_music_selector.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brareto.MediaFiles;
import com.brareto.Waits;
import com.brareto.simple_music_cut.OnMusicCutAndFormatListener;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.ui.activity.SelectMusicActivity;
import com.brareto.simple_music_selector.widget.CutMusicView;
import com.brareto.simple_music_selector.widget.CutMusicViewTest;
import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.wallpaper_app.Launcher;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The music sheet of the editor: pick music from a source, cut the chosen window into its own mp3. */
@Config(application = com.brareto.architecture.base.LibApplication.class)
@RunWith(RobolectricTestRunner.class)
public class SelectAudioWithCutDialogTest {

    private ActivityController<AppCompatActivity> hostController;
    private AppCompatActivity host;
    private View sheet;
    /** What the sheet told its caller: "cut <mp3>", "delete" or "nothing". */
    private final List<String> told = new ArrayList<>();
    private Intent request;
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    /** Shows the sheet as the editor's menu does (WallpaperMainMenu.selectAudio) over a plain activity. */
    private SelectAudioWithCutDialog.Builder editorSheet() {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        return new SelectAudioWithCutDialog.Builder().setTrimMax(15 * 1000L).showDeleteBtn(true).setHasWeb(false)
                .setSelectListener(new OnMusicCutAndFormatListener(host, host) {
                    @Override
                    protected void onMusicCut(long start, long end, float volume, String name, String path, String mp3) {
                        told.add("cut " + mp3);
                    }

                    @Override
                    protected void onCutError(Exception error) {
                        throw new AssertionError(error);
                    }

                    @Override
                    public void onMusicDelete() {
                        told.add("delete");
                    }

                    @Override
                    public void onSelectNothing() {
                        told.add("nothing");
                    }
                });
    }

    private void show(SelectAudioWithCutDialog.Builder builder) {
        SelectAudioWithCutDialog dialog = builder.build();
        dialog.show(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        sheet = dialog.requireView();
    }

    /** Taps a source button of the sheet and opens the screen it starts. */
    private Activity source(int button) throws Exception {
        sheet.findViewById(button).performClick();
        request = shadowOf(host).peekNextStartedActivity();
        return Launcher.follow(host);
    }

    /** Hands the result of the screen that source() opened back to the sheet. */
    private void back(Activity screen) {
        shadowOf(host).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Picks {@code video} in the sheet's "from a video" source, which takes its audio out. */
    private void takeAudioOf(File video) throws Exception {
        MediaFiles.mediaStore(video);
        show(editorSheet());
        Activity picker = source(R.id.musicFromVideo);
        ViewGroup grid = picker.findViewById(com.zhihu.matisse.R.id.container);
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();
        picker.findViewById(com.zhihu.matisse.R.id.button_apply).performClick();
        back(picker);
    }

    /** Opens the music library from the sheet on its "视频提取" tab. */
    private Activity videoTab() throws Exception {
        show(editorSheet().setHasWeb(true));
        Activity library = source(R.id.webMusic);
        ((ViewPager) library.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return library;
    }

    /** Confirms the sheet and returns the mp3 the cut wrote. */
    private String confirm() throws Exception {
        sheet.findViewById(R.id.confirm).performClick();
        MediaFiles.await(() -> !told.isEmpty(), 20);
        assertEquals(1, told.size());
        return told.get(0).substring("cut ".length());
    }

    @Test
    public void localMusicIsCutToTheChosenWindow() throws Exception {
        File song = MediaFiles.make(new File(dir, "song.mp3"), "sine=d=20");
        MediaFiles.mediaStore(song);
        List<MediaPlayer> players = new ArrayList<>(); // the sheet's preview is the one it has not released
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
        show(editorSheet());
        Activity local = source(R.id.localMusic);
        RecyclerView list = local.findViewById(R.id.rv);
        list.getChildAt(0).performClick(); // plays it and shows its use button
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.useTv).performClick();
        back(local);
        assertEquals("00:15:0", ((TextView) sheet.findViewById(R.id.endTime)).getText().toString()); // the editor's limit

        // pulling the end of the window back from 15 s to 5 s of the song: the preview plays its last 3 s, the cut is 5 s
        CutMusicView window = sheet.findViewById(R.id.cut_layout);
        float handle = SizeUtils.dp2px(15), track = window.getWidth() - 2 * handle;
        CutMusicViewTest.drag(window, handle + 0.75f * track + handle / 2, -0.5f * track);
        MediaPlayer preview = players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END)
                .reduce((first, last) -> last).get();
        ShadowLooper.idleMainLooper();
        assertEquals(2000, preview.getCurrentPosition(), 100);
        Map<String, String> mp3 = MediaFiles.probe(confirm());
        assertEquals("mp3", mp3.get("format_name"));
        assertEquals(5f, Float.parseFloat(mp3.get("duration")), 0.1f);
    }

    @Test
    public void onlineMusicIsDownloadedAndCut() throws Exception {
        standin.BackendStandIn.start();
        MediaFiles.players();
        show(editorSheet().setHasWeb(true)); // the sheet's default; the editor leaves this source out
        Activity online = source(R.id.webMusic);
        RecyclerView[] list = new RecyclerView[1];
        Waits.until("online music list", 20, () -> (list[0] = online.findViewById(R.id.rv_music_select_list)) != null
                && list[0].getChildCount() > 0 // a song's row, not the empty view shown until the list arrives
                && list[0].getChildAt(0).findViewById(R.id.tv_music_download) != null);
        Waits.forgetLastTap(); // the row's TimeCount guard
        list[0].getChildAt(0).performClick(); // downloads and plays it
        View[] use = new View[1]; // the row's "use" button shows (and "download" hides) once the song is downloaded
        Waits.until("song downloaded", 20, () -> list[0].findViewHolderForAdapterPosition(0) != null && (use[0] = list[0]
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_music_use)).getVisibility() == View.VISIBLE
                && list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_music_download).getVisibility() == View.GONE);
        use[0].performClick();
        back(online);
        String song = shadowOf(online).getResultIntent().getStringExtra(SelectMusicActivity.RES_STR_FILE_PATH);
        assertEquals(MediaFiles.seconds(song), MediaFiles.seconds(confirm()), 0.1f);
    }

    @Test
    public void usingNoVideoAsksForOne() throws Exception {
        Activity library = videoTab();
        library.findViewById(R.id.commit).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedExtractionLeavesTheVideoTabUsable() throws Exception {
        File video = MediaFiles.make(new File(dir, "mute.mp4"), "testsrc=s=160x120:d=4"); // no sound to take out
        MediaFiles.mediaStore(video);
        Activity library = videoTab();
        ((RecyclerView) library.findViewById(R.id.grid)).getChildAt(0).performClick();
        library.findViewById(R.id.commit).performClick();
        // the progress dialogs over the library (all but the sheet, which belongs to the host) go once it fails
        MediaFiles.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getOwnerActivity() != host && d.isShowing()), 20);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getOwnerActivity() != host && d.isShowing()));
    }

    @Test
    public void deleteTakesTheMusicAway() throws Exception {
        File song = MediaFiles.make(new File(dir, "song.mp3"), "sine=d=5");
        show(editorSheet()); // no music yet: nothing to delete, and a confirm picks nothing
        assertEquals(View.GONE, sheet.findViewById(R.id.delete).getVisibility());
        sheet.findViewById(R.id.confirm).performClick();
        show(editorSheet().setAudioPath(song.getPath()).setTrimEnd(3000));
        sheet.findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nothing", "delete"), told);
    }

    @Test
    public void audioOfAVideoIsTakenOutAndCut() throws Exception {
        File video = MediaFiles.make(new File(dir, "clip.mp4"), "testsrc=s=160x120:d=4", "sine=d=4");
        takeAudioOf(video);
        MediaFiles.await(() -> sheet.findViewById(R.id.cutWithVolumeLayout).getVisibility() == View.VISIBLE, 20);
        Map<String, String> mp3 = MediaFiles.probe(confirm());
        assertEquals("mp3", mp3.get("format_name"));
        assertEquals(4f, Float.parseFloat(mp3.get("duration")), 0.1f);
    }

    @Test
    public void musicPausedByTheUserStaysPausedWhenTheAppComesBack() throws Exception {
        File song = MediaFiles.make(new File(dir, "song.mp3"), "sine=d=5");
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
        show(editorSheet().setAudioPath(song.getPath()).setTrimEnd(3000));
        MediaPlayer preview = players.get(players.size() - 1);
        assertTrue(preview.isPlaying());
        sheet.findViewById(R.id.playOrPause).performClick();
        hostController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(preview.isPlaying());
    }

    @Test
    public void aVideoWithoutSoundGivesNoMusic() throws Exception {
        File video = MediaFiles.make(new File(dir, "mute.mp4"), "testsrc=s=160x120:d=4");
        takeAudioOf(video);
        MediaFiles.await(() -> ShadowToast.getTextOfLatestToast() != null, 20); // the extraction failed
        sheet.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("nothing"), told);
    }
}
