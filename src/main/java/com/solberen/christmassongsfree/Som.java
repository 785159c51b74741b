/*
 * Plays one of five bundled Christmas songs a chosen number of times in a single Android activity,
 * along with a changeable screen background and an ad banner. The choose-music button opens a song
 * dialog that sets exactly one of five flags and then opens a time dialog. Picking a time stores a
 * repeat target with setCountador, swaps the background, stops any current player and starts the
 * chosen song. Each song method builds a MediaPlayer whose completion listener replays the track
 * until the shared play count reaches the target, then hides both play and stop. The stop button,
 * Exit and onDestroy all release the player through somStop, and Back opens a rate-or-exit alert
 * instead of closing.
 */
package com.solberen.christmassongsfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

/**
 * Acts as the click listener for its own four buttons, and onClick dispatches on the view id.
 */
public class Som extends Activity implements OnClickListener {

	private RelativeLayout relative;
	private Intent intent;
	private Button btP, btS;
	private int time = 0;
	/**
	 * Target number of plays for the current run, set only through setCountador from the time
	 * dialog. It starts at 0, so until a time is chosen the completion listeners never replay.
	 */
	private int contador = 0;
	/**
	 * How many times the current song has played in this run. The time dialog sets it back to 1
	 * before starting, and each replay in a completion listener adds one. Play and the time
	 * dialog's last option leave it as it is.
	 */
	private int contVezesMusicaRepetir = 1;
	/**
	 * Song selection flags: the music dialog sets one true and the rest false. somEscolhido and
	 * the time dialog test them in order 1 to 5, so the first true one wins. All start false, so
	 * nothing plays until a song is chosen.
	 */
	private boolean escolhidoMusica1;
	private boolean escolhidoMusica2;
	private boolean escolhidoMusica3;
	private boolean escolhidoMusica4;
	private boolean escolhidoMusica5;
	
	/**
	 * Player for the current song, or null when none has been built or somStop has released it.
	 * Each som_N method replaces it with a new one.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * DECLARANDO MENUS E DIALOG
	 */
	private static final int MENU_BACKGRAUND = Menu.FIRST + 1;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog. The activity builds each managed
	 * dialog once per id and reuses it on later calls.
	 */
	private static final int DIALOG_BACKGROUND = 1;
	private static final int DIALOG_TIME = 3;
	private static final int DIALOG_MUSIC = 4;
	
	/**
	 * VARIAVEL PARA ADMOB
	 */
	private AdView adView;
	
	/*******************************************************************************************************************************************************************************
	 * 
	 * AO ENTRAR NO ESTADO CRIADO ESTE METODO SERA EXECUTADO
	 * 
	 ******************************************************************************************************************************************************************************/
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the call throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		/**
		 * { SETANDO TELA DO MANIFEST COM SEU XML }
		 */
		setContentView(R.layout.som);	
		
		/**
		 * { USADO PARA REFERENCIAR OS BOTOES NA TELA }
		 */
		Button btR = (Button) findViewById(R.id.bt_more_app);
		        // Only play and stop are kept in fields, because the click handler, the time
		        // dialog and the completion listeners swap their visibility. The other two buttons
		        // are needed only here, to attach the listener.
		        btR.setOnClickListener(this);
		btP = (Button) findViewById(R.id.bt_play);
				btP.setOnClickListener(this);
		btS = (Button) findViewById(R.id.bt_stop);
				btS.setOnClickListener(this);
		Button btC = (Button) findViewById(R.id.bt_chooseMusic);
				btC.setOnClickListener(this);
		
		
		// Root layout whose background is changed by the background and time dialogs.
		relative = (RelativeLayout) findViewById(R.id.relative);
		
		/**
		 * { CHAMANDO ADMOB }
		 */
	     
	   	retornoAdMob();
	}

	
	/*******************************************************************************************************************************************************************************
	 * 
	 * 	 				 
	 * AO OCORRER UM CLICK A VARIAVEL DA VIEW A SER CLICADA SERA RECUPERADA EM UM SWITCH CASE PARA CHAMAR ALGO ESPECIFICO PARA ELA
	 * 
	 ******************************************************************************************************************************************************************************/
	public void onClick(View v) {
		// All four buttons share this listener, so the view id picks the action.
		switch (v.getId()) {

		// Play swaps to the stop button before starting. If no song has been chosen, somEscolhido
		// plays nothing, but the buttons still swap.
		case R.id.bt_play:
			btP.setVisibility(View.GONE);
			btS.setVisibility(View.VISIBLE);
			somEscolhido();
			
		break;
		// Stop brings back the play button and releases the player through somStop, so a later
		// start builds a new one.
		case R.id.bt_stop:
			btP.setVisibility(View.VISIBLE);
			btS.setVisibility(View.GONE);
			somStop();
			
		break;
		// Starts the two-step choice: the music dialog, whose handler then opens the time dialog.
		case R.id.bt_chooseMusic:
			
			showDialog(DIALOG_MUSIC);
			
		break;
		case R.id.bt_more_app:
			
			// Sends an ACTION_VIEW intent with a market search URI to whichever app handles it,
			// and keeps the intent in the intent field.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:Solberen"));
			startActivity(intent);
			
		break;
	}
}
	
	/*****************************************************************************************************************************************************************
	 * 
	 * CRIANDO DIALOGS DE BACKGROUND, TEMPO E MUSICA
	 * 
	 *****************************************************************************************************************************************************************/
	protected Dialog onCreateDialog(int id) {
		// Stays null for any id other than the three handled below, and in that case null is
		// returned.
		AlertDialog caixaDialog = null;

		switch (id) {
		case DIALOG_BACKGROUND:
			// The item index picks the background: 0 to 6 map to drawables b1 to b7, 7 sets plain
			// black, and any other index is ignored. Labels come from the array resource, so their
			// order must match these cases.
			caixaDialog = new AlertDialog.Builder(this).setTitle("Choose the Background").setItems(R.array.select_dialog_backgraound, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int opc) {
						switch (opc) {
							
						case 0:
							relative.setBackgroundResource(R.drawable.b1);
							break;
						case 1:
							relative.setBackgroundResource(R.drawable.b2);
							break;
						case 2:
							relative.setBackgroundResource(R.drawable.b3);
							break;
						case 3:
							relative.setBackgroundResource(R.drawable.b4);
							break;
						case 4:
							relative.setBackgroundResource(R.drawable.b5);
							break;
						case 5:
							relative.setBackgroundResource(R.drawable.b6);
							break;
						case 6:
							relative.setBackgroundResource(R.drawable.b7);							
							break;
						case 7:
							relative.setBackgroundColor(Color.BLACK);
							break;
						default:
							break;
						}
					}
				}).create();
			break;
		case DIALOG_TIME:
			// Each item is a length option, and together with the chosen song it sets the repeat
			// target. For example, option 1 with the second song calls setCountador(8), so that
			// song plays eight times, while the same option for the fifth song uses 13.
			caixaDialog = new AlertDialog.Builder(this)
			.setTitle("Choose the Time")
			.setItems(R.array.select_dialog_time,new DialogInterface.OnClickListener() {												
							public void onClick(DialogInterface dialog,int opc) {
								switch (opc) {									
									case 0:			
										// Every option except the last restarts the run count at
										// 1, so the completion listener counts afresh from the
										// first play.
										contVezesMusicaRepetir =1;
										// Only the first true flag is used. If none is set, the
										// target and background stay as they were, but the player
										// is still stopped, somEscolhido then plays nothing and
										// the buttons still swap.
										if(escolhidoMusica1 == true){
											setCountador(4);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(4);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(4);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(4);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(7);
											relative.setBackgroundResource(R.drawable.b5);
										}
										// Stop comes before start so the previous player is
										// released before som_N replaces the field. In the other
										// order the old player would keep playing with no
										// reference left to stop it.
										somStop();
										somEscolhido();
										// Playback has started, so stop is shown in place of play.
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 1:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(7);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(8);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(7);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(9);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(13);
											relative.setBackgroundResource(R.drawable.b5);
										}								
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 2:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(11);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(12);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(10);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(13);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(20);
											relative.setBackgroundResource(R.drawable.b5);
										}
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
										
									break;									
									case 3:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(15);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(16);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(13);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(17);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(26);
											relative.setBackgroundResource(R.drawable.b5);
										}
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 4:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(18);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(20);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(16);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(21);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(32);
											relative.setBackgroundResource(R.drawable.b5);
										}
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 5:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(22);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(23);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(19);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(25);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(39);
											relative.setBackgroundResource(R.drawable.b5);
										}
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 6:
										contVezesMusicaRepetir =1;
										if(escolhidoMusica1 == true){
											setCountador(43);
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											setCountador(46);
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											setCountador(38);
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											setCountador(49);
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											setCountador(77);
											relative.setBackgroundResource(R.drawable.b5);
										}
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									case 7:
										
										// The background still follows the chosen song, as in the
										// other options.
										if(escolhidoMusica1 == true){
											relative.setBackgroundResource(R.drawable.b1);
										}else if(escolhidoMusica2 ==true){
											
											relative.setBackgroundResource(R.drawable.b2);
										}else if(escolhidoMusica3 ==true){
											
											relative.setBackgroundResource(R.drawable.b3);
										}else if(escolhidoMusica4 ==true){
											
											relative.setBackgroundResource(R.drawable.b4);
										}else if(escolhidoMusica5 ==true){
											
											relative.setBackgroundResource(R.drawable.b5);
										}
										// The last option sets a target of one million plays, so
										// the song keeps replaying until it is stopped or the
										// count reaches that figure. Unlike the other options, it
										// does not reset the run count.
										setCountador(1000000);
										somStop();
										somEscolhido();
										btP.setVisibility(View.GONE);
										btS.setVisibility(View.VISIBLE);
									break;
									default:
										break;
								}
						    }
						}).create();
			break;
		case DIALOG_MUSIC:
			caixaDialog = new AlertDialog.Builder(this).setTitle("Choose the sound").setItems(R.array.select_dialog_music, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int opc) {			
							// Each item selects one song, clears the other four flags and opens
							// the time dialog. The song does not start until a time is picked.
							switch (opc) {
								case 0:
									escolhidoMusica1 = true;
									escolhidoMusica2 = false;
									escolhidoMusica3 = false;
									escolhidoMusica4 = false;
									escolhidoMusica5 = false;
									showDialog(DIALOG_TIME);
									break;
								case 1:
									escolhidoMusica1 = false;
									escolhidoMusica2 = true;
									escolhidoMusica3 = false;
									escolhidoMusica4 = false;
									escolhidoMusica5 = false;
									showDialog(DIALOG_TIME);
									break;								
								case 2:
									escolhidoMusica1 = false;
									escolhidoMusica2 = false;
									escolhidoMusica3 = true;
									escolhidoMusica4 = false;
									escolhidoMusica5 = false;
									showDialog(DIALOG_TIME);
									break;
								case 3:
									escolhidoMusica1 = false;
									escolhidoMusica2 = false;
									escolhidoMusica3 = false;
									escolhidoMusica4 = true;
									escolhidoMusica5 = false;
									showDialog(DIALOG_TIME);
									break;
								case 4:
									escolhidoMusica1 = false;
									escolhidoMusica2 = false;
									escolhidoMusica3 = false;
									escolhidoMusica4 = false;
									escolhidoMusica5 = true;
									showDialog(DIALOG_TIME);
									break;
								
								// Indexes past 4 change no flag and open no time dialog.
								default:
									break;
										}
						}
					}).create();
			break;			
		}

		return caixaDialog;
	}
	
	/** CHAMANDO ESCOLHA DA FUNCAO */
	private void somEscolhido(){
		// Calls the song method for the first set flag. Each call is wrapped, so an exception
		// while building or starting the player is printed instead of ending the activity.
		// MediaPlayer.create returns null when it cannot build a player, and the exception that
		// follows lands here.
		if(escolhidoMusica1 == true){
			try {
				som_1();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (escolhidoMusica2 == true){
				try {
					som_2();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else if (escolhidoMusica3 == true){
			try {
				som_3();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (escolhidoMusica4 == true){
			try {
				som_4();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (escolhidoMusica5 == true){
			try {
				som_5();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
	
	
	/** FUNCAO PARA RODAR MUSICAS */
	private void som_1() {
		// MediaPlayer.create returns a player already prepared for the raw resource. It is stored
		// in the field so somStop can reach it later.
		mediaPlayer = MediaPlayer.create(Som.this, R.raw.violin_and_harp);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {
				
					// Each completion either replays or ends the run. The count starts at 1 for
					// the first play and goes up by one per replay until it reaches getCountador().
					// With setCountador(4): completions 1, 2 and 3 raise it to 2, 3 and 4 and
					// replay, and the fourth completion stops, so the song plays 4 times in all.
					if(getCountador() > contVezesMusicaRepetir){						
							MediaPlayer.create(getApplicationContext(), R.raw.violin_and_harp).release();
							contVezesMusicaRepetir++;
							// Logs the run count against the target on each replay; only this song
							// logs.
							Log.d("teste","testes "+contVezesMusicaRepetir+" getCountador() "+getCountador());
						try {
							mp.prepare();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();		
							}
							mp.start();						
						
					}else{						
						// At the end of a run both buttons are hidden, so playback starts again
						// only by choosing a song and a time. The player is stopped but stays in
						// the field until somStop releases it.
						btP.setVisibility(View.GONE);
						btS.setVisibility(View.GONE);
						mp.stop();						
					}
					

			}
		});
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();		
		}
		mediaPlayer.start();		

	}	
	/**
	 * Same replay pattern as som_1 for the second raw resource, without the log line.
	 */
	private void som_2() {
		mediaPlayer = MediaPlayer.create(Som.this, R.raw.christmas_jingle_bells);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {

				// Replays while the run count is below the target. For example, option 2 gives
				// this song a target of 12, so it replays after completions 1 to 11 and stops at
				// the twelfth.
				if(getCountador() > contVezesMusicaRepetir){
					MediaPlayer.create(getApplicationContext(), R.raw.christmas_jingle_bells).release();
					contVezesMusicaRepetir++;
					try {
						mp.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();		
						}
						mp.start();												
				}else{						
					btP.setVisibility(View.GONE);
					btS.setVisibility(View.GONE);
					mp.stop();						
				}		
			}
		});
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();		
		}
		mediaPlayer.start();		

	}
	/**
	 * Same replay pattern as som_1 for the third raw resource.
	 */
	private void som_3() {
		mediaPlayer = MediaPlayer.create(Som.this, R.raw.silent_night);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {

				if(getCountador() > contVezesMusicaRepetir){
					MediaPlayer.create(getApplicationContext(), R.raw.silent_night).release();
					contVezesMusicaRepetir++;
					try {
						mp.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();		
						}
						mp.start();						
				}else{						
					btP.setVisibility(View.GONE);
					btS.setVisibility(View.GONE);
					mp.stop();						
				}				

			}
		});
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();		
		}
		mediaPlayer.start();		

	}
	/**
	 * Same replay pattern as som_1 for the fourth raw resource.
	 */
	private void som_4() {
		mediaPlayer = MediaPlayer.create(Som.this, R.raw.white_christmas);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {

				if(getCountador() > contVezesMusicaRepetir){
					MediaPlayer.create(getApplicationContext(), R.raw.white_christmas).release();
					contVezesMusicaRepetir++;
					try {
						mp.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();		
						}
						mp.start();						
				}else{						
					btP.setVisibility(View.GONE);
					btS.setVisibility(View.GONE);
					mp.stop();						
				}				

			}
		});
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();		
		}
		mediaPlayer.start();		

	}
	/**
	 * Same replay pattern as som_1 for the fifth raw resource, which gets the largest targets in
	 * the time dialog, from 7 up to 77 before the last option.
	 */
	private void som_5() {
		mediaPlayer = MediaPlayer.create(Som.this, R.raw.instrumental);
		mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
			public void onCompletion(MediaPlayer mp) {

				if(getCountador() > contVezesMusicaRepetir){
					MediaPlayer.create(getApplicationContext(), R.raw.instrumental).release();
					contVezesMusicaRepetir++;
					try {
						mp.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();		
						}
						mp.start();						
				}else{						
					btP.setVisibility(View.GONE);
					btS.setVisibility(View.GONE);
					mp.stop();						
				}				

			}
		});
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();		
		}
		mediaPlayer.start();		

	}
	private void somStop(){
		// mediaPlayer is null until a song has played once, and again after each stop, which also
		// releases it. Stop or Exit can be pressed before that, so the check is needed.
		if(this.mediaPlayer != null){
			// stop and release end the player. Setting the field to null is what makes a second
			// call, such as Exit followed by onDestroy, do nothing.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}	
	
	/** 
	 * GET E SET DO TIME PARA REPETIR
	 */ 
	public int getCountador() {
		// The completion listeners read this each time a track ends, so a new target set during a
		// run takes effect at the next completion.
		return contador;
	}
	/**
	 * There is no range check here. The time dialog passes values from 4 up to 1000000.
	 */
	public void setCountador(int contador) {
		this.contador = contador;
	}	

	/*****************************************************************************************************************************************************************
	 *  
	 * METODO SOMENTE PARA CHAMAR AS BARRA DO ADMOB NA APLICAÇÃO
	 * 
	 *****************************************************************************************************************************************************************/
	
	private void retornoAdMob() {
		// Any failure while building or loading the banner is printed and logged, and the activity
		// still opens without an ad. adView may then stay null.
		try {
			// PEGANDO O ID QUE FOI CRIADO NA PAGINA
			LinearLayout layout = (LinearLayout) findViewById(R.id.admob);

			// PEGANDO A CHAVE CADASTRADA PARA MINHA APLICAÇÃO!
			adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.chave_admob));
			
			// The banner is added to the admob container from the layout, then loadAd requests an
			// ad with a default request.
			layout.addView(adView);
			AdRequest request = new AdRequest();
			adView.loadAd(request);							
			

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ADMOB", "ERRO retornoAdMob()");
		}
	}

	public void onDestroy() {
		// Releases the player first so the music does not outlive the activity. If Exit already
		// did this, the call finds a null field and does nothing.
		somStop();
		try {
			// Wrapped because adView stays null when retornoAdMob failed before creating it.
			adView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ADMOB", "ERRO onDestroy()");
		}
		super.onDestroy();

	}	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity does not close on its own; the
        // alert's Exit button closes it. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exibirAlertaRateMe();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        
	}
	//ALERTA PARA AVALIAR
	void exibirAlertaRateMe(){
		// Builds and shows a new alert on every back press instead of a managed dialog from
		// onCreateDialog.
		AlertDialog.Builder alerta = new AlertDialog.Builder(Som.this);
        alerta.setIcon(R.drawable.icon);
        alerta.setTitle("Thanks for choosing our app!");
        alerta.setMessage("We are very grateful if you can to give this application a good rate on Google Play. Thank You!");
        alerta.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	// finish only schedules the teardown, so somStop still runs here and stops the
            	// music at once. onDestroy calls it again later with no effect.
            	Som.this.finish();
            	somStop();
            }
        });
        alerta.setNegativeButton("RateApp", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	// The package id is written out here rather than read from the context, so it must
            	// be kept in step with the app's package.
            	String appPackageName = "com.solberen.christmassongsfree";
            	Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+appPackageName));
            	Som.this.startActivity(marketIntent);
            }
        });
        alerta.show();
	}
	
	//CRIANDO MENU PRINCIPAL PARA A APLICAÇÃO
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single item with id MENU_BACKGRAUND, and returning true lets the menu be shown.
		menu.add(0, MENU_BACKGRAUND, 0, "Changing background");
		return true;
	}
	

	//SUBMENU DE ESCOLHAR FUNDOS
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true only for the background item, which opens the background dialog. It returns
		// false for any other item so the framework handles it.
		boolean returnValue = true;
		switch (item.getItemId()) {
		case MENU_BACKGRAUND:
			showDialog(DIALOG_BACKGROUND);
			break;
		default:
			returnValue = false;
			break;
		}
		return returnValue;
	}
}
