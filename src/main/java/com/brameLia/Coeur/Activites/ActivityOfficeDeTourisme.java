/*
 * Shows the tourism office screen: onCreate inflates the layout and records a screen-view
 * analytics event, and onStart fills and wires the views each time the activity becomes visible.
 * The build flavour decides whether the contact block with a Twitter link is shown or the call and
 * email buttons are. All city data comes from Ville using the build-time city id, not the choice
 * stored through LocalConfig. Every step sits in a try block that passes errors to
 * ExceptionManager, so a failure leaves later views unset rather than crashing.
 */
package com.brameLia.Coeur.Activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameLia.Coeur.Application.MonumentTrackerApplication;
import com.brameLia.Coeur.BuildConfig;
import com.brameLia.Coeur.GestionException.ExceptionManager;
import com.brameLia.Coeur.Objects.SQLLite.AnalyticsEvent;
import com.brameLia.Coeur.Objects.SQLLite.Ville;
import com.brameLia.Coeur.R;
import com.brameLia.Coeur.Utilities.ActivitiesLauncher;
import com.brameLia.Coeur.actionbars.OtherCommonActionBarActivity;

public class ActivityOfficeDeTourisme extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_office_de_tourisme);
			//Analytics
			AnalyticsEvent.sendEventForScreenMeasurement("Office de tourisme");

		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			new OtherCommonActionBarActivity(this, getSupportActionBar());

			// The application flavour is fixed at build time
			if(BuildConfig.APP_CONFIG.equals("ADP") || BuildConfig.APP_CONFIG.equals("PASSENGER")){
				// ADP and PASSENGER builds show the large image and the contact block and hide the
				// call and email buttons; every other build does the reverse.
				findViewById(R.id.grande_image_office_de_tourisme).setVisibility(View.VISIBLE);
				findViewById(R.id.conteneur_call_and_email_office_tourisme).setVisibility(View.GONE);
				findViewById(R.id.conteneur_contact_adp).setVisibility(View.VISIBLE);

				findViewById(R.id.goToTweeter).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Opens the Twitter address held in a string resource inside the app's
							// web view.
							ActivitiesLauncher.launchWebView(ActivityOfficeDeTourisme.this, getString(R.string.twitter_monument_tracker));
						}catch (Exception e){
							new ExceptionManager(e, MonumentTrackerApplication.context);
						}
					}
				});


			}else{
				findViewById(R.id.grande_image_office_de_tourisme).setVisibility(View.GONE);
				findViewById(R.id.conteneur_call_and_email_office_tourisme).setVisibility(View.VISIBLE);
				findViewById(R.id.conteneur_contact_adp).setVisibility(View.GONE);
			}

			((TextView) findViewById(R.id.descriptionOfficeDeTourisme))
					.setMovementMethod(new ScrollingMovementMethod());
			((TextView) findViewById(R.id.descriptionOfficeDeTourisme))
					.setText(Html.fromHtml(Ville
							.getDescriptionForCurrentCity(BuildConfig.CURRENT_CITY)));
			((TextView) findViewById(R.id.detailsOfficeDeTourisme))
					.setText(Html.fromHtml(Ville
							.getDetailsForTourismOfficeCurrentCity(BuildConfig.CURRENT_CITY)));
			Ville.putLogoOfficeIn(
					(ImageView) findViewById(R.id.imageViewOfficeDeTourisme),
					BuildConfig.CURRENT_CITY);
			findViewById(R.id.callOfficeDeTourisme).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							try {
								// ACTION_DIAL only opens the dialer with the number filled in, so
								// no call permission is needed and the user places the call.
								String uri = "tel:"
										+ Ville.getOfficeDeTourismeContactPhone(BuildConfig.CURRENT_CITY);
								Intent intent = new Intent(
										Intent.ACTION_DIAL, Uri.parse(uri));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							} catch (Exception e) {
								new ExceptionManager(e,
										MonumentTrackerApplication.context);
							}
						}
					});
			findViewById(R.id.sendEmailOfficeDeTourisme)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								Intent i = new Intent(Intent.ACTION_SEND);
								// EXTRA_EMAIL expects an array of recipients, which here holds the
								// single office address.
								i.putExtra(
										Intent.EXTRA_EMAIL,
										new String[] { Ville.getOfficeDeTourismeEmail(BuildConfig.CURRENT_CITY) });
								// The message/rfc822 type narrows the chooser to apps that handle
								// email.
								i.setType("message/rfc822");
								startActivity(Intent.createChooser(i, "Email"));
							} catch (Exception e) {
								new ExceptionManager(e,
										MonumentTrackerApplication.context);
							}
						}
					});
		} catch (Exception e) {
			new ExceptionManager(e, MonumentTrackerApplication.context);
		}
	}
}
