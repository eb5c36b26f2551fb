/*
 * Fragment that only inflates the fragment_hipages_news layout and has no state or logic of its
 * own.
 */
package com.mitetro.consumer.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mitetro.consumer.android.R

/**
 * A simple [Fragment] subclass.
 *
 */
class HipagesNewsFragment : Fragment() {


    companion object {
        @JvmStatic
        fun newInstance(): HipagesNewsFragment {
            return HipagesNewsFragment()
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hipages_news, container, false)
    }

}
