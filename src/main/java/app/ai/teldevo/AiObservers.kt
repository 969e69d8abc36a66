package app.ai.teldevo

/** The names the AI screens observe with, joined to the dispatcher cases that handle them. */
typealias AiClearStateObserver = ObserverDispatcher3
typealias AiClearErrorObserver = MultiObserver
typealias AiListStateObserver = ObserverDispatcher2
typealias AiListErrorObserver = ViewModelObserver
