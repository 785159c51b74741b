/*
 * Drives the Som activity through Robolectric and checks what the user would see and hear: which
 * views show, which pictures are set, which pages open and which songs are playing. A create
 * listener records every MediaPlayer the activity makes, and playing() reads back the data sources
 * of those in the STARTED state. Time is advanced on the main looper to end songs, so each test
 * needs the setup in startSom to have run first. The choose helper opens the song list and then
 * the time list, in that order, each picked by its index.
 */
package com.solberen.christmassongsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SomTest {

	/**
	 * Every media source reports this length with no preparation delay, so songEnds only needs to
	 * advance the clock by this much to reach a song's completion.
	 */
	private static final int SONG_MILLIS = 1000;

	/**
	 * Players are only ever added, never removed, so stopped or released players stay in the list
	 * and are filtered out by state in playing().
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private ActivityController<Som> controller;
	private Som som;

	@Before
	public void startSom() {
		// The host's part: Robolectric's MediaPlayer plays only media it is told of, and once
		// MediaPlayer.create has set a player up, that player refuses calls its state does not
		// allow, as a device's does.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
		// Posting the state check defers it until the main looper next runs.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			new Handler(Looper.getMainLooper()).post(() -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
		});
		// setup() carries the activity through create, start and resume, so the views are laid out
		// before any click.
		controller = Robolectric.buildActivity(Som.class).setup();
		som = controller.get();
	}

	@Test
	public void opensTheScreenWithItsButtonsAndBanner() {
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_play).getVisibility());
		assertEquals(View.GONE, som.findViewById(R.id.bt_stop).getVisibility());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_chooseMusic).getVisibility());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_more_app).getVisibility());
		LinearLayout admob = som.findViewById(R.id.admob);
		assertTrue(admob.getChildAt(0) instanceof AdView);
	}

	@Test
	public void choosingASongAndATimePlaysItOnItsPicture() {
		som.findViewById(R.id.bt_chooseMusic).performClick();
		AlertDialog music = ShadowAlertDialog.getLatestAlertDialog();
		// The song list holds five entries; index 2 is expected to play silent_night and to set
		// picture b3.
		assertEquals(5, music.getListView().getCount());
		shadowOf(music).clickOnItem(2);
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(8, time.getListView().getCount());
		shadowOf(time).clickOnItem(0);

		assertEquals(List.of(song(R.raw.silent_night)), playing());
		assertEquals(R.drawable.b3, shadowOf(som.findViewById(R.id.relative).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, som.findViewById(R.id.bt_play).getVisibility());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_stop).getVisibility());
	}

	@Test
	public void replaysUntilTheCountThenHidesPlayAndStop_nonstopKeepsReplaying() {
		// Song 0 with time 0 should play getCountador() times. If that returned 3, the loop would
		// end the song twice, with a replay after each, and the third end below would leave
		// nothing playing.
		choose(0, 0);
		for (int played = 1; played < som.getCountador(); played++) {
			songEnds();
			assertEquals(List.of(song(R.raw.violin_and_harp)), playing());
		}
		songEnds();
		assertEquals(List.of(), playing());
		assertEquals(View.GONE, som.findViewById(R.id.bt_play).getVisibility());
		assertEquals(View.GONE, som.findViewById(R.id.bt_stop).getVisibility());

		// Song 4 with time 7 must keep replaying; fifty endings stand in for an unbounded count.
		choose(4, 7);
		for (int played = 0; played < 50; played++) {
			songEnds();
		}
		assertEquals(List.of(song(R.raw.instrumental)), playing());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_stop).getVisibility());
	}

	@Test
	public void stopStopsTheSongAndPlayPlaysItAgain() {
		// Play pressed before any song is chosen must start nothing.
		som.findViewById(R.id.bt_play).performClick();
		assertEquals(List.of(), playing());

		choose(3, 1);
		som.findViewById(R.id.bt_stop).performClick();
		assertEquals(List.of(), playing());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_play).getVisibility());
		assertEquals(View.GONE, som.findViewById(R.id.bt_stop).getVisibility());

		som.findViewById(R.id.bt_play).performClick();
		assertEquals(List.of(song(R.raw.white_christmas)), playing());
		assertEquals(View.GONE, som.findViewById(R.id.bt_play).getVisibility());
		assertEquals(View.VISIBLE, som.findViewById(R.id.bt_stop).getVisibility());
	}

	@Test
	public void menuChangesTheBackgroundToAPictureOrBlack() {
		Menu menu = new RoboMenu(som);
		// Feeding a RoboMenu to onCreateOptionsMenu gives the test an item id to click.
		som.onCreateOptionsMenu(menu);
		assertEquals("Changing background", menu.getItem(0).getTitle());
		View relative = som.findViewById(R.id.relative);

		shadowOf(som).clickMenuItem(menu.getItem(0).getItemId());
		AlertDialog backgrounds = ShadowAlertDialog.getLatestAlertDialog();
		// The eight backgrounds map index 6 to picture b7 and index 7 to plain black.
		assertEquals(8, backgrounds.getListView().getCount());
		shadowOf(backgrounds).clickOnItem(6);
		assertEquals(R.drawable.b7, shadowOf(relative.getBackground()).getCreatedFromResId());

		shadowOf(som).clickMenuItem(menu.getItem(0).getItemId());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
		assertEquals(Color.BLACK, ((ColorDrawable) relative.getBackground()).getColor());
	}

	@Test
	public void moreAppsOpensThePublishersSearch() {
		som.findViewById(R.id.bt_more_app).performClick();
		Intent intent = shadowOf(som).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://search?q=pub:Solberen"), intent.getData());
	}

	@Test
	public void backAsksForARate_rateOpensTheAppsPage_exitFinishesAndStopsTheSong() {
		choose(1, 0);
		// The negative button of the back dialog opens the app's store page and leaves the
		// activity running.
		pressBackAndClick(AlertDialog.BUTTON_NEGATIVE);
		Intent intent = shadowOf(som).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.solberen.christmassongsfree"), intent.getData());
		assertFalse(som.isFinishing());

		pressBackAndClick(AlertDialog.BUTTON_POSITIVE);
		assertTrue(som.isFinishing());
		assertEquals(List.of(), playing());
		// Completes the lifecycle so the finishing activity also goes through onDestroy.
		controller.pause().stop().destroy();
	}

	@Test
	public void destroyStopsTheSong_evenWhenTheBannerFailed() {
		choose(2, 0);
		// A null adView makes onDestroy run as if the banner was never built; the song must still
		// stop.
		ReflectionHelpers.setField(som, "adView", null);
		controller.pause().stop();
		// A device refuses an onDestroy that never reaches Activity.onDestroy: it checks mCalled.
		ReflectionHelpers.setField(som, "mCalled", false);
		controller.destroy();
		// mCalled is true again only if Activity.onDestroy was reached.
		assertTrue(ReflectionHelpers.<Boolean>getField(som, "mCalled"));
		assertEquals(List.of(), playing());
	}

	private void choose(int song, int time) {
		som.findViewById(R.id.bt_chooseMusic).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(song);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(time);
	}

	private void songEnds() {
		// Moving the clock by one song length lets the player's completion, and any replay it
		// triggers, run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MILLIS));
	}

	private void pressBackAndClick(int button) {
		som.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs work the click posted to the main looper, such as finishing or stopping playback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private DataSource song(int raw) {
		// Builds the same android.resource URI, package name and raw id, that the player records
		// for a raw song, so the two compare equal.
		return DataSource.toDataSource(som, Uri.parse("android.resource://" + som.getPackageName() + "/" + raw));
	}

	private List<DataSource> playing() {
		// Keeps creation order, so a song that was replayed by a new player shows up once for each
		// player that is still started.
		return players.stream().filter(player -> shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED).map(player -> shadowOf(player).getDataSource()).collect(Collectors.toList());
	}
}
