package com.velraria.temperature.monitor.cpu.helper

/**
 * The average of the last size values added.
 */
class MovingAverage(private val size: Int) {
    private val values = ArrayDeque<Float>()

    fun add(value: Float) {
        values.addLast(value)
        if (values.size > size) values.removeFirst()
    }

    fun average(): Float = values.average().toFloat()
}
