/*
 * Shows the concessions screen. The fragment builds its view model in onCreate, inflates the
 * binding in onCreateView and hands the view model to the layout. onCreate has to run first,
 * because viewModel is lateinit and onCreateView reads it.
 */
package com.gardenor.ccgsocle.fragments.concession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.databinding.FragmentConcessionsBinding
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM

class ConcessionFragment : BaseSelectorFragment() {

    lateinit var binding : FragmentConcessionsBinding
    lateinit var viewModel: ConcessionVM

    companion object {

        fun getInstance(): ConcessionFragment {
            return ConcessionFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasSelector() always returns true here, so the view model is always built with a
        // selector.
        viewModel = ConcessionVM(hasSelector())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if initBinding returns any other binding type.
        binding = this.initBinding(inflater,container,savedInstanceState) as FragmentConcessionsBinding
        // The view model built in onCreate goes to the layout (variable 1, viewModel).
        binding.setVariable(1, viewModel)
        return binding.root
    }

    override fun getLayoutId() = R.layout.fragment_concessions
    override fun getLocalityListingType() = 0
    override fun hasSelector() = true
}
