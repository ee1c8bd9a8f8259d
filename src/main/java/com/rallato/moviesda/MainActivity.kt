package com.rallato.moviesda

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    // Remote config that holds the URL to open
    private val configApi = "https://config-host.example/api/config.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchUrlAndOpenChrome()
    }

    private fun fetchUrlAndOpenChrome() {
        // Network I/O runs off the main thread because Android throws NetworkOnMainThreadException
        // otherwise.
        Thread {
            try {
                // 1. Fetch the JSON config file
                val connection = URL(configApi).openConnection() as HttpsURLConnection
                connection.connectTimeout = 10000 // 10 seconds
                connection.readTimeout = 10000

                val reader = InputStreamReader(connection.inputStream, Charsets.UTF_8).buffered()
                val jsonText = reader.use { it.readText() }

                // 2. Parse the target_url from the JSON
                val jsonObject = JSONObject(jsonText)
                // getString throws if "target_url" is missing, which ends in the catch below.
                val targetUrl = jsonObject.getString("target_url")

                // 3. Launch the URL in a Custom Tab on the Main Thread
                runOnUiThread {
                    openChromeTab(targetUrl)
                }

            } catch (e: Exception) {
                // Any failure is logged and shown, and the activity closes with no tab launched.
                e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(this, "Could not load the link. Please try again.", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }.start()
    }

    private fun openChromeTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        
        // Hide the page title in the toolbar
        builder.setShowTitle(false)
        
        // Launch the website
        val customTabsIntent = builder.build()
        // finish() runs after launching, so leaving the tab does not return to this empty
        // activity.
        customTabsIntent.launchUrl(this, Uri.parse(url))

        // Close this activity
        finish()
    }
}
