/*
 * Shows the home page: it inflates fragment_main, logs an analytics event and fills an
 * auto-cycling image slider from the shared G.Slider list. Each slide opens its link and reports
 * the click to the web service. The slider is built once per view, in onCreateView, so
 * ActivityRoot installs a new instance to show newer slides. onResume restarts cycling and shows
 * imgSlider only when the slider is hidden; onStop stops cycling.
 */
package project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerix.engdic.G;
import com.dralerix.engdic.R;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import modules.HelperUiFont;
import modules.ModuleWebServiceVolley;

import struct.StructAds;

public class FragmentMain extends Fragment
{
   private ViewGroup layout;
   private SliderLayout slider;
   private ImageView imgSlider;
   private ViewGroup layoutMain;
   private TextView txtAppUpdate;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      layout = (ViewGroup) inflater.inflate(R.layout.fragment_main, container, false);
      HelperUiFont.setFont(layout);

      definePageComponents();
      defaultPageCondition();
      sliderShow();

      return layout;
   }

   private void sliderShow()
   {
      // Requires G.Slider to be non-null. An empty list hides the slider, and onResume then shows
      // imgSlider in its place. Each entry becomes one DefaultSliderView whose image URL is the
      // fixed prefix plus slide.image.
      if (G.Slider.size() == 0)
      {
         slider.setVisibility(View.GONE);
         return;
      }

      slider.setVisibility(View.VISIBLE);

      for (final StructAds slide : G.Slider)
      {

         DefaultSliderView sliderView = new DefaultSliderView(G.context);
         sliderView
                 .image("http://www.slides.example/Files/" + slide.image)
                 .setScaleType(BaseSliderView.ScaleType.Fit)
                 .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener()
                 {
                    @Override
                    public void onSliderClick(BaseSliderView slider)
                    {
                       // Links of 10 characters or fewer count as no link, and clicks on them do
                       // nothing; an 11-character link is opened. The click report is sent only
                       // after startActivity returns, so a link no app can open is neither shown
                       // nor counted, and the catch swallows that exception.
                       if (slide.link.length() > 10)
                       {
                          try
                          {
                             Intent go = new Intent(Intent.ACTION_VIEW);
                             go.setData(Uri.parse(slide.link));
                             startActivity(go);

                             // report the click on this ad to the web service
                             new ModuleWebServiceVolley()
                                     .url(G.WEBSITE_WEBSERVICE_COMMAND + "updateAds")
                                     .inputArguments(new HashMap<String, String>()
                                     {
                                        {
                                           // The numeric code is sent as a string by
                                           // concatenation, with the fixed connection and socket
                                           // timeouts from G.
                                           put("code", slide.code + "");
                                        }
                                     })
                                     .connectionTimeout(G.API_ConnectionTimeout)
                                     .socketTimeout(G.API_SocketTimeout)
                                     .read();
                          }
                          catch (Exception e)
                          {

                          }
                       }
                    }
                 });

         slider.addSlider(sliderView);
      }
      slider.setPresetTransformer(SliderLayout.Transformer.Default);
      slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
      slider.setCustomAnimation(new DescriptionAnimation());
      // Auto-cycling advances every 5500 ms. It starts here and is restarted in onResume after
      // onStop has stopped it.
      slider.setDuration(5500);
      slider.startAutoCycle();
   }

   private void definePageComponents()
   {
      layoutMain = layout.findViewById(R.id.layoutMain);
      slider = layout.findViewById(R.id.slider);
      imgSlider = layout.findViewById(R.id.imgSlider);

      txtAppUpdate = layout.findViewById(R.id.txtAppUpdate);
   }

   private void defaultPageCondition()
   {
      // Called from both onCreateView and onResume, so the first display of a fragment logs the
      // FragMain event twice.
      FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(G.context);
      Bundle params = new Bundle();
      params.putString(FirebaseAnalytics.Param.ITEM_NAME, "FragMain");
      mFirebaseAnalytics.logEvent("FragMain", params);
   }

   @Override
   public void onResume()
   {
      super.onResume();

      defaultPageCondition();

      slider.startAutoCycle();

      // The slider's visibility was fixed by sliderShow, so imgSlider is shown exactly when there
      // were no slides.
      if (slider.getVisibility() == View.GONE)
         imgSlider.setVisibility(View.VISIBLE);
      else imgSlider.setVisibility(View.GONE);
   }

   @Override
   public void onStop()
   {
      // Cycling is stopped before super.onStop, so the slider does not advance while the fragment
      // is not visible.
      slider.stopAutoCycle();
      super.onStop();
   }

}
