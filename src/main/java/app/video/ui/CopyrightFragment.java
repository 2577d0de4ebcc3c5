package app.video.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renrovo.video.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CopyrightFragment extends Fragment  {
    public AppPrefs prefs;
    public String currentHtml;

    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // The screen is logged by this class's simple name with the label Privacy Policy.
        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), "Privacy Policy");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        prefs = new AppPrefs(getActivity());
        getActivity().setTitle("Copyright Info");




        WebView webView = view.findViewById(R.id.wvPrivacy);
        // Returns the built-in disclaimer text from AppPrefs until setPrivacy has stored another.
        currentHtml = prefs.getPrivacy();



        // The HTML is passed in as given and read as UTF-8, so '#', '%' and non-ASCII text show
        // as they are stored.
        webView.loadDataWithBaseURL(null, currentHtml, "text/html", "UTF-8", null);

        return view;
    }






}
