/*
 * Hands out one shared ActionRecord per key, created on first request and then kept in the map.
 */
package com.brareto.engine.avu.effect.super_distortion

object ActionRecordsManager {

    enum class ActionRecordKey {
        SuperDistortion
    }

    private val ActionRecordsMap = HashMap<String, ActionRecord>()

    fun getActionRecord(actionGroupKey: ActionRecordKey): ActionRecord {
        return ActionRecordsMap.getOrPut(actionGroupKey.name) {
            ActionRecord()
        }
    }
}
