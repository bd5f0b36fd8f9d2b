package ru.lanlalix.features.send.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.compose.ui.unit.dp
import app.auth.EventCollector
import app.sending.SendingBlock
import checkout.CheckoutViewModel
import checkout.Departure
import checkout.Dismiss
import checkout.OpenB2bOrder
import checkout.OpenB2cOrder
import checkout.OpenTransportation
import checkout.TapSendingBanner
import kotlinx.coroutines.flow.receiveAsFlow
import ru.lanlalix.recipient.R

/**
 * The send-a-parcel screen (SendFragment): loads the sending info when it opens and lists its
 * blocks (person, business, transportation, sending) by title and description; a tap on a block
 * that opens an order page asks [viewModel] for it, a tap on the sending banner is logged. While
 * loading it shows a progress, after a failure the error's text. The view model's effects go
 * through the first commit's EventCollector: an order page (NavigateToWeb) opens in the web view
 * (webViewFragment), ClosePage (the answer to Dismiss, which a back press sends) leaves the screen.
 */
@Composable
fun SendView(viewModel: CheckoutViewModel) {
    val view = LocalView.current
    LaunchedEffect(Unit) { viewModel.handleAction(Departure) }
    LaunchedEffect(Unit) {
        viewModel.effects.receiveAsFlow().collect(EventCollector(
            { view.findNavController().popBackStack() },
            { url: String -> view.findNavController().navigate(R.id.action_sendFragment_to_webViewFragment, bundleOf("url" to url)) },
        ))
    }
    BackHandler { viewModel.handleAction(Dismiss) }
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        val data = state.sendingData
        when {
            state.isLoading -> CircularProgressIndicator()
            state.isError -> Text(state.errorText.orEmpty())
            data != null -> {
                SendBlock(data.person) { viewModel.handleAction(OpenB2cOrder) }
                SendBlock(data.business) { viewModel.handleAction(OpenB2bOrder) }
                SendBlock(data.transportation) { viewModel.handleAction(OpenTransportation) }
                SendBlock(data.sending) { viewModel.handleAction(TapSendingBanner) }
            }
        }
    }
}

/** One block of the send screen, its title over its description; nothing for a null block. */
@Composable
private fun SendBlock(block: SendingBlock?, onClick: () -> Unit) {
    block ?: return
    Column(Modifier.clickable(onClick = onClick).fillMaxWidth().padding(vertical = 8.dp)) {
        Text(block.title)
        Text(block.description)
    }
}
