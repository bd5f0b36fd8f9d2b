package ru.lanlalix.features.send.presentation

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
import androidx.compose.ui.unit.dp
import app.sending.SendingBlock
import checkout.CheckoutViewModel
import checkout.Departure
import checkout.OpenB2bOrder
import checkout.OpenB2cOrder
import checkout.OpenTransportation

/**
 * The send-a-parcel screen (SendFragment): loads the sending info when it opens and lists its
 * blocks (person, business, transportation, sending) by title and description; a tap on a block
 * that opens an order page asks [viewModel] for it. While loading it shows a progress, after a
 * failure the error's text.
 */
@Composable
fun SendView(viewModel: CheckoutViewModel) {
    LaunchedEffect(Unit) { viewModel.handleAction(Departure) }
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
                SendBlock(data.sending, null)
            }
        }
    }
}

/** One block of the send screen, its title over its description; nothing for a null block. */
@Composable
private fun SendBlock(block: SendingBlock?, onClick: (() -> Unit)?) {
    block ?: return
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(block.title)
        Text(block.description)
    }
}
