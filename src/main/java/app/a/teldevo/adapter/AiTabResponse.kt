package app.a.teldevo.adapter

/**
 * One title of the record screens' tab row.
 */
data class AiTabResponse(val title: String, var isSelected: Boolean = false)
