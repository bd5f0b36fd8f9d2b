package ru.lanlalix.features.profile.address.presentation.my

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.myaddress.MyAddressCommand
import ru.lanlalix.recipient.R

/**
 * The my-addresses screen: its title and the user's saved addresses, one row each with the
 * address's name, its text and its note. A progress indicator shows while the addresses load,
 * the error's message when the load failed. A tap on an address hands [onEvent] the command to
 * edit it, a tap on its delete icon the command to delete it; the "add address" item above the
 * list (the first item of the first commit's list, `MyAddressFragment2`) the command to add one.
 */
@Composable
fun MyAddressesScreen(state: MyAddressesState, onEvent: (MyAddressCommand) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.my_addresses),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(16.dp),
        )
        when {
            state.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            state.error != null -> Text(text = state.error, modifier = Modifier.padding(16.dp))
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Text(
                        text = stringResource(R.string.add_address),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onEvent(MyAddressCommand.Add) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                    Divider()
                }
                items(state.addresses, key = { it.id }) { address ->
                    AddressRow(address, onDelete = { onEvent(MyAddressCommand.Delete(address)) }) {
                        onEvent(MyAddressCommand.Edit(address))
                    }
                    Divider()
                }
            }
        }
    }
}

/**
 * One saved address: its name, its text and, when there is one, its note; beside them the delete
 * icon that the first commit's row (`item_my_address`, `ivDeleteIcon`) holds.
 */
@Composable
private fun AddressRow(address: AddressModel, onDelete: () -> Unit, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Text(text = address.name, fontWeight = FontWeight.Bold)
            Text(text = address.address)
            if (address.note.isNotEmpty()) {
                Text(text = address.note, fontSize = 12.sp)
            }
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete_address))
        }
    }
}
