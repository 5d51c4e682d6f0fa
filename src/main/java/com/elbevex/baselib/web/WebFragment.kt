/*
 * Sets up one WebView with JavaScript, DOM storage and a bridge object, then loads the url
 * argument. A WebViewClient routes links and drives the progress bar and the error tip, and a
 * WebChromeClient supplies the progress and the title. newInstance stores url and isNoTitle in the
 * arguments that initView reads. Back steps through the page history before the host handles it.
 */
package com.elbevex.baselib.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.jsbridge.JsTestBridge
import app.jsbridge.WebHelp
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.databinding.FragmentWebBinding

/**
 * Shows one web page: a title bar (hidden with isNoTitle) that takes the page title, a progress
 * bar while loading and a tip when the page fails. Links that are not http(s) leave the WebView
 * through WebHelp.localJumpApp.
 */
class WebFragment : BaseVmFragment<FragmentWebBinding, BaseVM>() {

    companion object {
        fun newInstance(url: String, isNoTitle: Boolean) = WebFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean("isNoTitle", isNoTitle)
            }
        }
    }

    override fun initView() {
        val url = arguments?.getString("url") ?: ""
        setTitle(vb.vTitle)
        // Only an explicit true hides the title bar; a missing flag leaves it visible.
        vb.vTitle.root.visibility = if (arguments?.getBoolean("isNoTitle") == true) View.GONE else View.VISIBLE
        vb.webView.settings.javaScriptEnabled = true
        vb.webView.settings.domStorageEnabled = true
        // Page scripts reach JsTestBridge as the global android object.
        vb.webView.addJavascriptInterface(JsTestBridge(), "android")
        vb.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val link = request.url.toString()
                // Returning false keeps http and https links in this WebView. For any other link,
                // returning true after handing it to WebHelp stops the WebView from loading it.
                if (link.startsWith("http")) return false
                WebHelp.localJumpApp(view.context, link)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Clears a tip left by an earlier failure when a new page starts loading.
                vb.tvTips.visibility = View.GONE
                vb.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                vb.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
                // Failed images or scripts are ignored; only a failing page shows the tip.
                if (request.isForMainFrame) vb.tvTips.visibility = View.VISIBLE
            }
        }
        vb.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                vb.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                vb.vTitle.tvTitle.text = title
            }
        }
        // Loaded last so that the first page's events already reach both clients.
        vb.webView.loadUrl(url)
    }

    override fun onBackPressed(): Boolean {
        if (vb.webView.canGoBack()) {
            vb.webView.goBack()
            return true
        }
        return false
    }
}
