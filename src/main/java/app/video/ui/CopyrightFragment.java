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

/**
 * Shows the stored disclaimer HTML, or the default text from AppPrefs if none is stored.
 */
public class CopyrightFragment extends Fragment  {
    public AppPrefs prefs;
    public String currentHtml;

    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), "Videos Home Page");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        prefs = new AppPrefs(getActivity());
        getActivity().setTitle("Copyright Info");




        WebView webView = view.findViewById(R.id.wvPrivacy);
        currentHtml = prefs.getPrivacy();



        // The HTML is passed in as given. A stored string that contains '#' or '%' can be cut off
        // or garbled unless it is encoded first.
        webView.loadData(currentHtml, "text/html", "UTF_8");

        return view;
    }






}
