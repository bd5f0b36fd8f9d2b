package app.notifications

import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.NotificationsViewModel
import retrofit2.Retrofit

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val notificationsModule = module {
    // The notifications endpoints (feed, search, mark viewed, mark all, unread count).
    single<NotificationApi> { get<Retrofit>().create(NotificationApi::class.java) }
    // The unread count that the feed's reads answer with (NotificationsViewModel), which the main
    // screen's badge follows (HomeViewModel).
    single { PublishSubject.create<Int>() }
    // The notifications feed (NotificationsFragment): the API, the schedulers, the error texts and
    // the session's profile for the push-off prompts, the unread count's stream.
    viewModel { NotificationsViewModel(get(), get(), get(), get(), get()) }
}
