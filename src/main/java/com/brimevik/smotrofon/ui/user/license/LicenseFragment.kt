/*
 * Shows the app's license text. The view binding is inflated in onCreateView, and once the view
 * exists the HTML string resource is loaded into the license WebView.
 */
package com.brimevik.smotrofon.ui.user.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentLicenseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicenseFragment : Hilt_LicenseFragment() {

    lateinit var binding: FragmentLicenseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLicenseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null base and history URLs, the resource string is rendered as HTML in UTF-8.
        binding.license.loadDataWithBaseURL(null, getString(R.string.license_text), "text/html", "utf-8", null)
    }
}
