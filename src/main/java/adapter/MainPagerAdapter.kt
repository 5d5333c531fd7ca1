package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cpu.ui.CpuMonitorFragment
import app.deviceinfo.ui.DeviceInfoFragment
import app.temperature.alarm.SettingsFragment
import com.velraria.temperature.monitor.cpu.R

/**
 * The three tabs of the main screen: CPU, device info and settings, in that order.
 */
class MainPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val titles = intArrayOf(R.string.tabCpu, R.string.tabInfo, R.string.tabSettings)

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CpuMonitorFragment.newInstance()
        1 -> DeviceInfoFragment.Companion.newInstance()
        else -> SettingsFragment.newInstance()
    }

    fun getTabTitle(position: Int): String = activity.getString(titles[position])
}
