/*
 * Works out five figures for a level the user types, from one of 21 data sets picked by
 * MainActivity.activityNumber, and shows them only after an interstitial ad has closed. initialize
 * loads the chosen set's PF and bonus int arrays, level limit, hint, title and images, and copies
 * the arrays into Double lists. A click starts an ad load with the button disabled. The ad is
 * shown once loaded, and onAdClosed then reads the level and Arc %. It derives five rewards, each
 * from the one before, computes Copri1 to Copri5 from the level's PF and fills the labels. A
 * failed load only re-enables the button. The results sit in fields, so they carry over from one
 * run to the next.
 */
package com.ixriren;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class AlcatrazActivity extends Activity {
	
	/**
	 * Replaced by a new InterstitialAd on every click, so it holds only the most recent request.
	 */
	private InterstitialAd Ad;
	
	
	/**
	 * Level as typed; it may hold a fraction, which is cut off when used as a list index.
	 */
	private double Livello = 0;
	/**
	 * Copri1 to Copri5 hold whole numbers in a double, clamped to 0 when below 1, so
	 * String.valueOf shows them with a trailing ".0", such as "620.0".
	 */
	private double Copri1 = 0;
	private double Copri2 = 0;
	private double Copri3 = 0;
	private double Copri4 = 0;
	private double Copri5 = 0;
	/**
	 * Bonus1 comes from the table; each later one is the one before divided by 2, 3, 4 and 5 in
	 * turn, snapped to a multiple of 5 and then possibly replaced by a small-value override.
	 */
	private double Bonus1 = 0;
	private double Bonus2 = 0;
	private double Bonus3 = 0;
	private double Bonus4 = 0;
	private double Bonus5 = 0;
	/**
	 * Scratch pair for the snapping: Bonustemp1 is the value floored to tens and Bonustemp2 the
	 * remainder, at least 0 and below 10.
	 */
	private double Bonustemp1 = 0;
	private double Bonustemp2 = 0;
	/**
	 * onAdClosed reads this from the bonusarc field before any calculation uses it, so a run never
	 * sees this starting value.
	 */
	private double bonusarc1 = 90;
	
	private AdView adview1;
	/**
	 * onCreate sets this last, but the click handler reads it only when pressed, which is after
	 * onCreate has returned.
	 */
	private String idAds1;
	
	private ImageView imageview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private Button button1;
	private EditText edittext1;
	private TextView textview1;
	private TextView textview6;
	private TextView textview8;
	private TextView textview10;
	private TextView textview12;
	private TextView textview14;
	/**
	 * Shows the level's PF entry, as a double, such as "1000.0".
	 */
	private TextView PfNecessariDato;
	private EditText bonusarc;
	
	/**
	 * textView4 to textView8 show the five rewards with the Arc % added; textview6 to textview14
	 * show Copri1 to Copri5.
	 */
	private TextView textView4;
	private TextView textView5;
	private TextView textView6;
	private TextView textView7;
	private TextView textView8;
	
	/**
	 * Copied once, when the activity object is built. A value outside 1 to 21 matches no branch in
	 * initialize, so PfNecessarii1 stays null and the copy loop there throws.
	 */
	int activityNumber = MainActivity.activityNumber;
	
	/**
	 * Highest level accepted by the check in onAdClosed; the lowest is 1.
	 */
	private int limit = 0;
	/**
	 * Indexed by the level itself, so entry i belongs to level i. Each list needs at least limit +
	 * 1 entries, or get throws at the top level.
	 */
	private ArrayList<Double> PfNecessarii = new ArrayList<>();
	private ArrayList<Double> Bonuss = new ArrayList<>();
	int[] PfNecessarii1;
	int[] Bonuss1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById finds nothing without it.
		setContentView(R.layout.alcatraz);
		initialize(_savedInstanceState);
		
		// The banner loads as soon as the screen opens, apart from the button's interstitial.
		adview1 = findViewById(R.id.adview1);
		
        AdRequest adRequest = new AdRequest.Builder().build(); 
        adview1.loadAd(adRequest);
		
		initializeLogic();
		
		idAds1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		
	}
	
	/**
	 * Binds the views, then fills the screen and the data from the branch for activityNumber, then
	 * wires the button.
	 */
	private void initialize(Bundle _savedInstanceState) {
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview01);
		imageview4 = findViewById(R.id.imageview02);
		button1 = findViewById(R.id.button1);
		edittext1 = findViewById(R.id.edittext1);
		adview1 = findViewById(R.id.adview1);
		textview1 = findViewById(R.id.textview1);
		textview6 = findViewById(R.id.textview6);
		textview8 = findViewById(R.id.textview8);
		textview10 = findViewById(R.id.textview10);
		textview12 = findViewById(R.id.textview12);
		textview14 = findViewById(R.id.textview14);
		PfNecessariDato = findViewById(R.id.PfNecessariDato);
		bonusarc = findViewById(R.id.bonusarc);
		
		textView4 = findViewById(R.id.textView4);
		textView5 = findViewById(R.id.textView5);
		textView6 = findViewById(R.id.textView6);
		textView7 = findViewById(R.id.textView7);
		textView8 = findViewById(R.id.textView8);
		
		Resources res = getResources();
		
		// Each branch sets both arrays, the limit, the hint, the title text and one to four
		// images. Image views a branch skips keep what the layout gave them.
		if(activityNumber == 1) {
			PfNecessarii1 = res.getIntArray(R.array.oracoloPfNecessari);
			Bonuss1 = res.getIntArray(R.array.oracoloBonus);
			imageview1.setImageResource(R.drawable.foe_18);
			edittext1.setHint(R.string.oracolo);
			textview1.setText(R.string.oracolo1);
			limit = res.getInteger(R.integer.limitOracolo);
        }else if(activityNumber == 2) {
			PfNecessarii1 = res.getIntArray(R.array.zeusPfNecessari);
			Bonuss1 = res.getIntArray(R.array.zeusBonus);
			imageview1.setImageResource(R.drawable.foe_17);
	        imageview2.setImageResource(R.drawable.foe_19_21);
			edittext1.setHint(R.string.zeus);
			textview1.setText(R.string.zeus1);
			limit = res.getInteger(R.integer.limitZeus);
        }else if(activityNumber == 3) {
			PfNecessarii1 = res.getIntArray(R.array.faroPfNecessari);
			Bonuss1 = res.getIntArray(R.array.faroBonus);
			imageview1.setImageResource(R.drawable.foe_16);
	        imageview2.setImageResource(R.drawable.foe_19_20);
			edittext1.setHint(R.string.faro);
			textview1.setText(R.string.faro1);
			limit = res.getInteger(R.integer.limitFaro);
        }else if(activityNumber == 4) { 
			PfNecessarii1 = res.getIntArray(R.array.aquisgranaPfNecessari);
			Bonuss1 = res.getIntArray(R.array.aquisgranaBonus);
	        imageview1.setImageResource(R.drawable.foe_15);
			imageview2.setImageResource(R.drawable.foe_19_19);
			edittext1.setHint(R.string.aquisgrana);
			textview1.setText(R.string.aquisgrana1);
			limit = res.getInteger(R.integer.limitAquisgrana);
        }else if(activityNumber == 5) {
			PfNecessarii1 = res.getIntArray(R.array.galataPfNecessari);
			Bonuss1 = res.getIntArray(R.array.galataBonus);
			imageview1.setImageResource(R.drawable.foe_19_22);
			edittext1.setHint(R.string.galata);
			textview1.setText(R.string.galata1);
			limit = res.getInteger(R.integer.limitGalata);
        }else if(activityNumber == 6) {
			PfNecessarii1 = res.getIntArray(R.array.sanmarcoPfNecessari);
			Bonuss1 = res.getIntArray(R.array.sanmarcoBonus);
			imageview1.setImageResource(R.drawable.foe_19_18);
	        imageview2.setImageResource(R.drawable.foe_14);
	        imageview3.setImageResource(R.drawable.foe_19_16);
	        imageview4.setImageResource(R.drawable.foe_19_17);
			edittext1.setHint(R.string.sanmarco);
			textview1.setText(R.string.sanmarco1);
			limit = res.getInteger(R.integer.limitSanmarco);
		}else if(activityNumber == 7) {
			PfNecessarii1 = res.getIntArray(R.array.cdmPfNecessari);
			Bonuss1 = res.getIntArray(R.array.cdmBonus);
			imageview1.setImageResource(R.drawable.foe_13);
			imageview2.setImageResource(R.drawable.foe_15);
			edittext1.setHint(R.string.cdm);
			textview1.setText(R.string.cdm1);
			limit = res.getInteger(R.integer.limitCdm);
		}else if(activityNumber == 8) {
			PfNecessarii1 = res.getIntArray(R.array.dealcastlePfNecessari);
			Bonuss1 = res.getIntArray(R.array.dealcastleBonus);
			imageview1.setImageResource(R.drawable.foe_12);
	        imageview2.setImageResource(R.drawable.foe_19_14);
			edittext1.setHint(R.string.dealcastle);
			textview1.setText(R.string.dealcastle1);
			limit = res.getInteger(R.integer.limitDealcastle);
		}else if(activityNumber == 9) {
			PfNecessarii1 = res.getIntArray(R.array.campidoglioPfNecessari);
			Bonuss1 = res.getIntArray(R.array.campidoglioBonus);
			imageview1.setImageResource(R.drawable.foe_11);
	        imageview2.setImageResource(R.drawable.foe_19_13);
			edittext1.setHint(R.string.campidoglio);
			textview1.setText(R.string.campidoglio1);
			limit = res.getInteger(R.integer.limitCampidoglio);
		}else if(activityNumber == 10) {
			PfNecessarii1 = res.getIntArray(R.array.alcatrazPfNecessari);
			Bonuss1 = res.getIntArray(R.array.alcatrazBonus);
			imageview1.setImageResource(R.drawable.foe_10);
	        imageview2.setImageResource(R.drawable.foe_19_12);
			edittext1.setHint(R.string.alcatraz);
			textview1.setText(R.string.alcatraz1);
			limit = res.getInteger(R.integer.limitAlcatraz);
		}else if(activityNumber == 11) {
			PfNecessarii1 = res.getIntArray(R.array.atomiumPfNecessari);
			Bonuss1 = res.getIntArray(R.array.atomiumBonus);
			imageview1.setImageResource(R.drawable.foe_9);
	        imageview2.setImageResource(R.drawable.foe_19_11);
			edittext1.setHint(R.string.atomium);
			textview1.setText(R.string.atomium1);
			limit = res.getInteger(R.integer.limitAtomium);
		}else if(activityNumber == 12) {
			PfNecessarii1 = res.getIntArray(R.array.capecanaveralPfNecessari);
			Bonuss1 = res.getIntArray(R.array.capecanaveralBonus);
			imageview1.setImageResource(R.drawable.foe_8);
	        imageview2.setImageResource(R.drawable.foe_19_10);
			edittext1.setHint(R.string.cape);
			textview1.setText(R.string.cape1);
			limit = res.getInteger(R.integer.limitCape);
		}else if(activityNumber == 13) {
			PfNecessarii1 = res.getIntArray(R.array.innovationPfNecessari);
			Bonuss1 = res.getIntArray(R.array.innovationBonus);
			imageview1.setImageResource(R.drawable.foe_7);
	        imageview2.setImageResource(R.drawable.foe_19_9);
			edittext1.setHint(R.string.innovation);
			textview1.setText(R.string.innovation1);
			limit = res.getInteger(R.integer.limitInnovation);
		}else if(activityNumber == 14) {
			PfNecessarii1 = res.getIntArray(R.array.dynamicPfNecessari);
			Bonuss1 = res.getIntArray(R.array.dynamicBonus);
			imageview1.setImageResource(R.drawable.foe_6);
	        imageview2.setImageResource(R.drawable.foe_19_8);
			edittext1.setHint(R.string.dynamic);
			textview1.setText(R.string.dynamic1);
			limit = res.getInteger(R.integer.limitDynamic);
		}else if(activityNumber == 15) {
			PfNecessarii1 = res.getIntArray(R.array.arcPfNecessari);
			Bonuss1 = res.getIntArray(R.array.arcBonus);
			imageview1.setImageResource(R.drawable.foe_5);
	        imageview2.setImageResource(R.drawable.foe_19_7);
			edittext1.setHint(R.string.arc);
			textview1.setText(R.string.arc1);
			limit = res.getInteger(R.integer.limitArc);
		}else if(activityNumber == 16) {
			PfNecessarii1 = res.getIntArray(R.array.serraPfNecessari);
			Bonuss1 = res.getIntArray(R.array.serraBonus);
			imageview1.setImageResource(R.drawable.foe_4);
	        imageview2.setImageResource(R.drawable.foe_19_6);
	        imageview3.setImageResource(R.drawable.foe_19_5);
			edittext1.setHint(R.string.serra);
			textview1.setText(R.string.serra1);
			limit = res.getInteger(R.integer.limitSerra);
		}else if(activityNumber == 17) {
			PfNecessarii1 = res.getIntArray(R.array.krakenPfNecessari);
			Bonuss1 = res.getIntArray(R.array.krakenBonus);
			imageview1.setImageResource(R.drawable.foe_3);
	        imageview2.setImageResource(R.drawable.foe_19_3);
	        imageview3.setImageResource(R.drawable.foe_19_4);
			edittext1.setHint(R.string.kraken);
			textview1.setText(R.string.kraken1);
			limit = res.getInteger(R.integer.limitKraken);
		}else if(activityNumber == 18) {
			PfNecessarii1 = res.getIntArray(R.array.himejiPfNecessari);
			Bonuss1 = res.getIntArray(R.array.himejiBonus);
			imageview1.setImageResource(R.drawable.foe_2);
	        imageview2.setImageResource(R.drawable.foe_19_2);
			edittext1.setHint(R.string.himeji);
			textview1.setText(R.string.himeji1);
			limit = res.getInteger(R.integer.limitHimeji);
		}else if(activityNumber == 19) {
			PfNecessarii1 = res.getIntArray(R.array.verginePfNecessari);
			Bonuss1 = res.getIntArray(R.array.vergineBonus);
			imageview1.setImageResource(R.drawable.foe_1);
	        imageview2.setImageResource(R.drawable.foe_19_1);
			edittext1.setHint(R.string.vergine);
			textview1.setText(R.string.vergine1);
			limit = res.getInteger(R.integer.limitVergine);
		}else if(activityNumber == 20) {
			PfNecessarii1 = res.getIntArray(R.array.trasportatorePfNecessari);
			Bonuss1 = res.getIntArray(R.array.trasportatoreBonus);
			imageview1.setImageResource(R.drawable.foe_19_23);
			edittext1.setHint(R.string.trasportatore);
			textview1.setText(R.string.trasportatore1);
			limit = res.getInteger(R.integer.limitTrasportatore);
		}else if(activityNumber == 21) {
			PfNecessarii1 = res.getIntArray(R.array.isolavolantePfNecessari);
			Bonuss1 = res.getIntArray(R.array.isolavolanteBonus);
			imageview1.setImageResource(R.drawable.foe_19_24);
            edittext1.setHint(R.string.isolavolante);
            textview1.setText(R.string.isolavolante1);
            limit = res.getInteger(R.integer.limitIsolavolante);
        }

		// Copies into the Double lists that onAdClosed reads; an empty resource array leaves its
		// list empty, and any get on it throws.
		for (int x : PfNecessarii1 ) {
			PfNecessarii.add(Double.valueOf(x));
		}

		for (int x : Bonuss1 ) {
			Bonuss.add(Double.valueOf(x));
		}
		
		// The click does no calculation: it only starts the ad, and the results arrive in
		// onAdClosed.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				Toast.makeText(getApplicationContext(), "LOADING...", Toast.LENGTH_LONG).show();
				Ad = newInterstitialAd(idAds1);
				                    loadInterstitial(Ad);
			}
		});
		
	}
	
	private void initializeLogic() {
	}

	/**
	 * Called from onAdLoaded, so the ad is normally loaded here; the toast covers a null or
	 * unloaded ad.
	 */
	private void showInterstitial(InterstitialAd _inter) {
		if (_inter != null && _inter.isLoaded()) {
			_inter.show();
		}
		else {Toast.makeText(getApplicationContext(), "Check Internet Connection and Restart the APP!", Toast.LENGTH_LONG).show(); }
	}
	
	/**
	 * Builds a fresh ad with its own listener. The listener chains the calls: load, then show,
	 * then close, and only the close runs the calculation.
	 */
	private InterstitialAd newInterstitialAd(String _id) {
		final InterstitialAd _interstitial = new InterstitialAd(this);
		_interstitial.setAdUnitId(""+_id);
		_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showInterstitial(_interstitial);
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
				Toast.makeText(getApplicationContext(), "Check Internet Connection and Restart the APP!", Toast.LENGTH_LONG).show();
				button1.setEnabled(true);
			}
			@Override
			public void onAdClosed() {
				// The labels are reset first, and the block at the end overwrites them on every
				// path.
				textview6.setText(String.valueOf(0));
				textview8.setText(String.valueOf(0));
				textview10.setText(String.valueOf(0));
				textview12.setText(String.valueOf(0));
				textview14.setText(String.valueOf(0));
				// The length test comes first. The || short-circuits, so parseNumber never
				// sees empty text. A level below 1 or above limit shows the error and skips the
				// calculation. Text that is no number, such as a lone "." or "-", reads as 0 and
				// shows the error too.
				if ((edittext1.getText().toString().length() == 0) || ((parseNumber(edittext1) < 1)) || ((parseNumber(edittext1) > limit))) {
					
					SketchwareUtil.showMessage(getApplicationContext(), "Errore!! : Inserisci un valore tra 1 e "+limit);
				}
				else {
					// Parsing again is safe here because the check above has passed. Text such as
					// "2.7" passes and indexes level 2.
					Livello = Double.parseDouble(edittext1.getText().toString());
					PfNecessariDato.setText(String.valueOf(PfNecessarii.get((int)(Livello)).doubleValue()));
					Bonus1 = Bonuss.get((int)(Livello)).doubleValue();
					// Empty or non-numeric bonusarc text reads as 0, so the rewards get no Arc bonus.
					bonusarc1 = parseNumber(bonusarc);

					// Copri1 = PF - 2*reward1. A reward is the bonus raised by bonusarc1 percent
					// and rounded. With PF 1000, Bonus1 100 and bonusarc1 90, reward1 is 190 and
					// Copri1 = 1000 - 380 = 620. Every doubling is by 2.0, so it is done in double
					// and a huge Arc % cannot overflow a long.
					Copri1 = (long)(PfNecessarii.get((int)(Livello)).doubleValue()) - (Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100)))) * 2.0);
					if (Copri1 < 1) {
						Copri1 = 0;
					}
					// Worked snap: Bonus1 125 gives 62.5, tens 60, remainder 2.5, so Bonus2
					// becomes 65. Bonus1 135 gives 67.5, remainder 7.5, so 70.
					Bonus2 = Bonus1 / 2;
				
					// snap the bonus to a multiple of 5 depending on its last digit
					Bonustemp1 = (int) (Bonus2) / 10;	
					Bonustemp1 = (Bonustemp1* 10);
					Bonustemp2 = (Bonus2-Bonustemp1);
                    // Ranges: 0.0 to 2.4 rounds down, 2.5 to 7.4 adds 5 and 7.5 to 9.9 adds 10. A
                    // remainder in none of them, such as exactly 5.0 from Bonus1 30, leaves Bonus2
                    // at 15, unchanged.
                    if ((Bonustemp2)>= (5.1) && (Bonustemp2)<= (7.4)) {
                    	Bonus2 = Bonustemp1 + 5 ;
                    	
                    }else if ((Bonustemp2)>= (7.5) && (Bonustemp2)<= (9.9)) {
                    	Bonus2 = Bonustemp1 + 10 ;
                    	
                    }else if ((Bonustemp2)>= (2.5) && (Bonustemp2)<= (4.9)) {
                    	Bonus2 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.0) && (Bonustemp2)<= (2.4)) {
                    	Bonus2 = Bonustemp1 ;
						
					}
					
					// These overrides run after the snap and replace its result. The exact double
					// comparison works because Bonus1 comes from an int array.
					if (Bonus1 == 5) {
						Bonus2 = 5;
					}
					if (Bonus1 == 10) {
						Bonus2 = 5;
					}
					if (Bonus1 == 15) {
						Bonus2 = 10;
					}
					
					// Copri2 = PF - reward1 - 2*reward2. With PF 1000, Bonus1 100 and Arc 90,
					// Bonus2 is 50 and reward2 is 95, so Copri2 = 1000 - 190 - 190 = 620.
					Copri2 = (long)((PfNecessarii.get((int)(Livello)).doubleValue() - Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100)))) - Math.round((Bonus2 + (Bonus2 * (bonusarc1 / 100)))) * 2.0));
					if (Copri2 < 1) {
						Copri2 = 0;
					}
					// Continuing the example: 50 / 3 is 16.67, tens 10, remainder 6.67, so Bonus3
					// becomes 15.
					Bonus3 = Bonus2 / 3;

					Bonustemp1 = (int) (Bonus3) / 10;	
					Bonustemp1 = (Bonustemp1* 10);
					Bonustemp2 = (Bonus3-Bonustemp1);
					
					
                    if ((Bonustemp2)>= (5.1) && (Bonustemp2)<= (7.4)) {
                    	Bonus3 = Bonustemp1 + 5 ;
                    	
                    }else if ((Bonustemp2)>= (7.5) && (Bonustemp2)<= (9.9)) {
                    	Bonus3 = Bonustemp1 + 10 ;
                    	
                    }else if ((Bonustemp2)>= (2.5) && (Bonustemp2)<= (4.9)) {
                    	Bonus3 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.1) && (Bonustemp2)<= (0.9)) {
                    	Bonus3 = Bonustemp1 + 5 ; 
						
					}else if ((Bonustemp2)>= (0.0) && (Bonustemp2)<= (2.4)) {
                    	Bonus3 = Bonustemp1 ;
						
					}
					
					
					
					// These overrides are keyed on the snapped Bonus2 and replace the snap result
					// for Bonus3.
					if (Bonus2 == 5) {
						Bonus3 = 0;
					}
					if (Bonus2 == 10) {
						Bonus3 = 5;
					}
					if (Bonus2 == 15) {
						Bonus3 = 5;
					}
					if (Bonus2 == 20) {
						Bonus3 = 5;
					}
					if (Bonus2 == 25) {
						Bonus3 = 10;
					}
					// Copri3 = PF - reward1 - reward2 - 2*reward3. With Bonus3 15, reward3 =
					// round(28.5) = 29, so Copri3 = 1000 - 190 - 95 - 58 = 657.
					Copri3 = (long)((PfNecessarii.get((int)(Livello)).doubleValue() - Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100)))) - Math.round((Bonus2 + (Bonus2 * (bonusarc1 / 100)))) - Math.round((Bonus3 + (Bonus3 * (bonusarc1 / 100)))) * 2.0));
					if (Copri3 < 1) {
						Copri3 = 0;
					}
					// Continuing: 15 / 4 is 3.75, which snaps to 5, and the Bonus3 == 15 override
					// also gives 5; reward4 = round(9.5) = 10.
					Bonus4 = Bonus3 / 4;
					
					Bonustemp1 = (int) (Bonus4) / 10;	
					Bonustemp1 = (Bonustemp1* 10);
					Bonustemp2 = (Bonus4-Bonustemp1);
                    if ((Bonustemp2)>= (5.1) && (Bonustemp2)<= (7.4)) {
                    	Bonus4 = Bonustemp1 + 5 ;
                    	
                    }else if ((Bonustemp2)>= (7.5) && (Bonustemp2)<= (9.9)) {
                    	Bonus4 = Bonustemp1 + 10 ;
                    	
                    }else if ((Bonustemp2)>= (2.5) && (Bonustemp2)<= (4.9)) {
                    	Bonus4 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.1) && (Bonustemp2)<= (0.9)) {
                    	Bonus4 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.0) && (Bonustemp2)<= (2.4)) {
                    	Bonus4 = Bonustemp1 ;
						
					}
						
					if (Bonus3 == 5) {
						Bonus4 = 0;
					}
					if (Bonus3 == 10) {
						Bonus4 = 5;
					}
					if (Bonus3 == 15) {
						Bonus4 = 5;
					}
					if (Bonus3 == 20) {
						Bonus4 = 5;
					}
					if (Bonus3 == 25) {
						Bonus4 = 5;
					}
					if (Bonus3 == 30) {
						Bonus4 = 10;
					}
					if (Bonus3 == 35){
						Bonus4 = 10;
					}
					// Copri4 = PF - reward1 - reward2 - reward3 - 2*reward4, which is 1000 - 190 -
					// 95 - 29 - 20 = 666 in the example.
					Copri4 = (long)((PfNecessarii.get((int)(Livello)).doubleValue() - Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100)))) - Math.round((Bonus2 + (Bonus2 * (bonusarc1 / 100)))) - Math.round((Bonus3 + (Bonus3 * (bonusarc1 / 100)))) - Math.round((Bonus4 + (Bonus4 * (bonusarc1 / 100)))) * 2.0));
					if (Copri4 < 1) {
						Copri4 = 0;
					}
					// Continuing: 5 / 5 is 1.0, which falls in 0.0 to 2.4 and becomes 0, and the
					// Bonus4 == 5 override also gives 0.
					Bonus5 = Bonus4 / 5;
					
					Bonustemp1 = (int) (Bonus5) / 10;	
					Bonustemp1 = (Bonustemp1* 10);
					Bonustemp2 = (Bonus5-Bonustemp1);
                    if ((Bonustemp2)>= (5.1) && (Bonustemp2)<= (7.4)) {
                    	Bonus5 = Bonustemp1 + 5 ;
                    	
                    }else if ((Bonustemp2)>= (7.5) && (Bonustemp2)<= (9.9)) {
                    	Bonus5 = Bonustemp1 + 10 ;
                    	
                    }else if ((Bonustemp2)>= (2.5) && (Bonustemp2)<= (4.9)) {
                    	Bonus5 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.1) && (Bonustemp2)<= (0.9)) {
                    	Bonus5 = Bonustemp1 + 5 ;
						
					}else if ((Bonustemp2)>= (0.0) && (Bonustemp2)<= (2.4)) {
                    	Bonus5 = Bonustemp1 ;
					}
					

					// Overrides keyed on Bonus4; from 5 to 45 they set Bonus5 to 0, 5 or 10
					// whatever the snap gave.
					if (Bonus4 == 5) {
						Bonus5 = 0;
					}
					if (Bonus4 == 10) {
						Bonus5 = 0;
					}
					if (Bonus4 == 15) {
						Bonus5 = 5;
					}
					if (Bonus4 == 20) {
						Bonus5 = 5;
					}
					if (Bonus4 == 25) {
						Bonus5 = 5;
					}
					if (Bonus4 == 30) {
						Bonus5 = 5;
					}
					if (Bonus4 == 35) {
						Bonus5 = 5;
					}
					if (Bonus4 == 40) {
						Bonus5 = 10;
					}
					if (Bonus4 == 45) {
						Bonus5 = 10;
					}
					
					// Copri5 subtracts all five rewards, with the last one doubled: 1000 - 190 -
					// 95 - 29 - 10 - 0 = 676 in the example.
					Copri5 = (long)((PfNecessarii.get((int)(Livello)).doubleValue() - Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100)))) - Math.round((Bonus2 + (Bonus2 * (bonusarc1 / 100)))) - Math.round((Bonus3 + (Bonus3 * (bonusarc1 / 100)))) - Math.round((Bonus4 + (Bonus4 * (bonusarc1 / 100)))) - Math.round((Bonus5 + (Bonus5 * (bonusarc1 / 100)))) * 2.0));
					if (Copri5 < 1) {
						Copri5 = 0;
					}
					// Math.round returns a long, so these labels show whole numbers, such as
					// "190".
					textView4.setText(String.valueOf(Math.round((Bonus1 + (Bonus1 * (bonusarc1 / 100))))));
					textView5.setText(String.valueOf(Math.round((Bonus2 + (Bonus2 * (bonusarc1 / 100))))));
					textView6.setText(String.valueOf(Math.round((Bonus3 + (Bonus3 * (bonusarc1 / 100))))));
					textView7.setText(String.valueOf(Math.round((Bonus4 + (Bonus4 * (bonusarc1 / 100))))));
					textView8.setText(String.valueOf(Math.round((Bonus5 + (Bonus5 * (bonusarc1 / 100))))));
					
				}
				// Runs on both paths. After the error message the Copri fields still hold the last
				// successful run's values, or 0 before any, and these labels show them.
				if (Copri1 < 1) {
					textview6.setText("Disponibile da subito");
				}
				else {
					textview6.setText(String.valueOf(Copri1));
				}
				if (Copri2 < 1) { 
					textview8.setText("Disponibile da subito");
				}
				else {
					textview8.setText(String.valueOf(Copri2));
				}
				if (Copri3 < 1) {
					textview10.setText("Disponibile da subito");
				}
				else {
					textview10.setText(String.valueOf(Copri3));
				}
				if (Copri4 < 1) {
					textview12.setText("Disponibile da subito");
				}
				else {
					textview12.setText(String.valueOf(Copri4));
				}
				if (Copri5 < 1) {
					textview14.setText("Disponibile da subito");
				}
				else {
					textview14.setText(String.valueOf(Copri5));
				}
				// Re-enabled only here and in onAdFailedToLoad, the two ends of a load that
				// loadInterstitial started.
				button1.setEnabled(true);
			}
		});
		return _interstitial;
	}
	/**
	 * Disabling first keeps a second click from starting another load while this one is pending.
	 */
	private void loadInterstitial(InterstitialAd _inter) {
		button1.setEnabled(false);
		_inter.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	
	/**
	 * Empty or non-numeric text makes parseDouble throw NumberFormatException, which turns into 0,
	 * so callers treat "" and "abc" alike.
	 */
	private double parseNumber(EditText _edittext) {
		try {
			return Double.parseDouble(_edittext.getText().toString());
		} catch (NumberFormatException _e) {
			return 0;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _minValue, int _maxValue){
		Random random = new Random();
		return random.nextInt(_maxValue - _minValue + 1) + _minValue;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
