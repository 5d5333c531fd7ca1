/*
 * Moves a blocking Runnable off the caller's thread onto Dispatchers.IO and does not wait for it.
 */
package util

import com.velraria.temperature.monitor.cpu.DeviceTemperatureMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs task on the IO pool of the application scope and returns at once.
 */
fun runAsync(task: Runnable) {
    // The Job is not returned, so the caller can neither cancel nor await it; the job is bound
    // only to applicationScope.
    DeviceTemperatureMonitor.applicationScope.launch(Dispatchers.IO) { task.run() }
}
