package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 *  Внутри Composable можно вызывать ViewModel.
 *  Для этого, внутри вьюмодели должен быть интерфейс обратного вызова -- obtainEvent.
 */
interface ObtainEvent<Action> {
    fun obtainEvent(action: Action)
}

@Composable
fun <Action> obtainEvent(event: ObtainEvent<Action>): (Action) -> Unit {
    // This is keyed on event, so callers get the same lambda until a different event object is
    // passed.
    return remember(event) { { action: Action -> event.obtainEvent(action) } }
}
