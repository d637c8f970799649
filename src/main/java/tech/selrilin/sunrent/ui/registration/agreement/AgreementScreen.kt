/*
 * Builds the registration agreement screen: a top bar with a back arrow and a translated title, a
 * scrollable list of agreements, and a full-width Next button below it. The screen holds no state
 * of its own. The caller passes in the map of agreements to their checked flags and gets toggles
 * back through onClick, so a checkbox only changes when the caller updates that map.
 */
package tech.selrilin.sunrent.ui.registration.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Agreements
import tech.selrilin.sunrent.extensions.translate
import tech.selrilin.sunrent.ui.compose_common.MainButton
import tech.selrilin.sunrent.ui.compose_common.TextSpfroSemiboldBlack18sp
import tech.selrilin.sunrent.ui.registration.agreement.view.AgreementsList

@Composable
fun AgreementScreen(
    modifier: Modifier = Modifier,
    agreements: Map<Agreements, Boolean>,
    onNextClick: () -> Unit,
    onClick: (Agreements, Boolean) -> Unit,
    onNavigationIconClick: () -> Unit,
    onConditionClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { TextSpfroSemiboldBlack18sp(text = REGISTRATION.translate) },
                navigationIcon = {
                    IconButton(onClick = onNavigationIconClick) {
                        // A null contentDescription gives the back arrow no accessibility label;
                        // taps are handled by the enclosing IconButton.
                        Icon(painterResource(id = R.drawable.arrow_back), contentDescription = null)
                    }
                },
                backgroundColor = Color.White,
                elevation = 0.dp
            )
        }, content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list whatever height the spacer and button leave over, so
                // the button stays pinned at the bottom and the list scrolls within the remaining
                // space.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // The whole AgreementsList is a single item, so the LazyColumn only adds
                    // scrolling and does not compose the rows lazily.
                    item {
                        AgreementsList(
                            modifier = Modifier.fillMaxWidth(),
                            agreements = agreements,
                            onClick = onClick,
                            onConditionClick = onConditionClick
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                MainButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = NEXT.translate,
                    onClick = onNextClick
                )
            }
        })
}

/**
 * These keys go through the translate extension to produce the button and title text.
 */
const val NEXT = "2_3-9"
const val REGISTRATION = "2_3-1"
