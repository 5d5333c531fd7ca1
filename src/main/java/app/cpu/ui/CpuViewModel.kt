package app.cpu.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataDynamic
import com.velraria.temperature.monitor.cpu.helper.CpuTemperatureReader.DataStatic

/**
 * The CPU readings shared by the activity's tabs. staticData holds the core count and ABIs from
 * the start; the model arrives with the first static reading.
 */
class CpuViewModel : ViewModel() {

    var staticData = DataStatic()
        private set

    val dynamicData = MutableLiveData<DataDynamic>()

    fun setDataStatic(dataStatic: DataStatic) {
        staticData = dataStatic
    }
}
