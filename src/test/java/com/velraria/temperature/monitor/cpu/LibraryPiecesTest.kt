/*
 * Tests small pieces against inputs built by hand. The pieces are ArrayFormatter, FeatureCreator
 * reading a safe-parcel Feature, the two error-dialog fragment wrappers and ConnectivityLiveData.
 * Each input is built here: a parcel, an AlertDialog, or network events sent to the shadow
 * ConnectivityManager's registered callbacks. The checks then cover the text, fields, cancel calls
 * or emitted values that come out.
 */
package com.velraria.temperature.monitor.cpu

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Parcel
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ErrorDialogFragment
import app.dialog.ErrorSupportDialogFragment
import app.dialog.FeatureCreator
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.velraria.temperature.monitor.cpu.TestSupport.app
import com.velraria.temperature.monitor.cpu.TestSupport.idle
import com.velraria.temperature.monitor.cpu.helper.ConnectivityLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import util.arrays.ArrayFormatter

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    @Test
    fun arraysFormatWithBracketsAndNullAsText() {
        // Elements are separated by a comma and a space inside brackets. Bytes are signed, so -1
        // stays -1; an empty array gives "[]" and a null array the text "null".
        assertEquals("[1, 2, 3]", ArrayFormatter.formatInts(intArrayOf(1, 2, 3)))
        assertEquals("[-1, 0]", ArrayFormatter.formatBytes(byteArrayOf(-1, 0)))
        assertEquals("[7]", ArrayFormatter.formatShorts(shortArrayOf(7)))
        assertEquals("[]", ArrayFormatter.formatLongs(longArrayOf()))
        assertEquals("null", ArrayFormatter.formatLongs(null))
    }

    @Test
    fun featureReadsBackFromItsSafeParcelSkippingUnknownFields() {
        val parcel = Parcel.obtain()
        // beginObjectHeader reserves the header, and finishObjectHeader writes the object's size
        // into it, so the reader knows where the object ends.
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 1, "location", false)
        // The int 4 goes in field 2 and the long 12 in field 3; the Feature reads back with
        // version 12.
        SafeParcelWriter.writeInt(parcel, 2, 4)
        // Field 9 is not a Feature field. Placing it between known fields checks that the reader
        // skips it by its size and still reads field 3.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false)
        SafeParcelWriter.writeLong(parcel, 3, 12L)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0)

        val feature = FeatureCreator().createFromParcel(parcel) as Feature

        assertEquals("location", feature.name)
        assertEquals(12L, feature.version)
        // The reader stops exactly at the end of the object, so every field, including the unknown
        // one, was consumed.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test
    fun errorDialogFragmentsShowTheirDialogAndReportCancel() {
        // A plain AppCompatActivity hosts both fragment managers.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancels = 0

        val support = AlertDialog.Builder(activity).setMessage("support").create()
        // The support-library fragment goes on supportFragmentManager and the platform one goes on
        // the deprecated fragmentManager.
        ErrorSupportDialogFragment.newInstance(support) { cancels++ }.show(activity.supportFragmentManager, "support")
        idle()
        assertTrue(support.isShowing)
        // cancel, unlike dismiss, fires the cancel path that each fragment reports to its lambda.
        support.cancel()
        idle()

        val platform = AlertDialog.Builder(activity).setMessage("platform").create()
        @Suppress("DEPRECATION")
        ErrorDialogFragment.newInstance(platform) { cancels++ }.show(activity.fragmentManager, "platform")
        idle()
        assertTrue(platform.isShowing)
        platform.cancel()
        idle()

        // One cancel came from each fragment.
        assertEquals(2, cancels)
    }

    @Test
    fun connectivityEmitsAvailableThenLost() {
        val live = ConnectivityLiveData(app)
        val seen = mutableListOf<Boolean>()
        live.observeForever { seen += it }
        // The shadow ConnectivityManager holds the callbacks ConnectivityLiveData registered once
        // it had an observer, so the test calls them directly.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)

        // Idling after each call delivers what was posted to the main thread in order: available
        // gives true and lost gives false.
        callbacks.forEach { it.onAvailable(network) }
        idle()
        callbacks.forEach { it.onLost(network) }
        idle()

        // No value was emitted before the first callback.
        assertEquals(listOf(true, false), seen)
    }
}
