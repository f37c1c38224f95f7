/*
 * Shows one UserDiscipline received through navigation arguments. onCreateView inflates the
 * binding, then onViewCreated passes args.element to updateUI, which fills the text fields, loads
 * the user icon, builds chips and sets two click handlers. The binding is lateinit state shared by
 * these methods, so updateUI can run only after onCreateView has set it. The comments block opens
 * a CommentsListFragment tied to this item, and the message button navigates by deep link.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.databinding.FragmentUserDisciplineDetailsBinding
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class UserDisciplineDetailsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserDisciplineDetailsBinding
    /**
     * Decoded lazily from the fragment's arguments bundle on first access, which throws if
     * "element" is missing or null.
     */
    private val args: UserDisciplineDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentUserDisciplineDetailsBinding
            .inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateUI(args.element)
    }

    private fun updateUI(item: UserDiscipline) {
        binding.name.text = item.userFullName
        binding.title.text = item.title
        binding.description.text = item.description
        // These arrays are indexed by the integer codes stored on the item, so their order must
        // match those codes.
        val ages = requireActivity().resources.getStringArray(R.array.ages)
        val places = requireActivity().resources.getStringArray(R.array.places)
        val experience = requireActivity().resources.getStringArray(R.array.experiences)
        // An empty city name still uses the same format string, with an en dash in place of the
        // city, so the label text stays.
        binding.city.text = if (item.cityName.isNotEmpty()) requireActivity().getString(
            R.string.fragment_user_disciplines_city,
            item.cityName
        ) else requireActivity().getString(R.string.fragment_user_disciplines_city, "\u2013")
        // item.experience is used directly as an index, with no range check here, so it must be a
        // valid position in the experiences array.
        binding.experience.text = requireActivity().getString(
            R.string.fragment_user_disciplines_experience,
            experience[item.experience]
        )
        binding.groupName.text = item.groupName
        val dateFormatterFrom = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val dateFormatterTo = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
        // The input must match "yyyy-MM-dd HH:mm" exactly, or parse throws DateTimeParseException
        // out of updateUI. The output reorders the fields and keeps only two year digits.
        val dateString = LocalDateTime
            .parse(item.dateAdded, dateFormatterFrom)
            .format(dateFormatterTo)

        binding.price.text =
            requireActivity().getString(R.string.fragment_user_disciplines_list_price, item.price1h.toInt(), "Coins")
        binding.dateAdded.text = requireActivity().getString(R.string.list_element_added_date, dateString)
        // The same icon URL is loaded twice, into the poster and the comment-row icon, each
        // cropped by CircleTransform.
        Picasso.get()
            .load(item.userIconUrl)
            .transform(CircleTransform())
            .into(binding.poster)
        Picasso.get()
            .load(item.userIconUrl)
            .transform(CircleTransform())
            .into(binding.commentsUserIcon)

        // Clearing first keeps a repeated updateUI call from duplicating chips.
        binding.ages.removeAllViews()
        item.ages.forEach {
            // Codes at or past the array size are skipped; with three age labels, a code of 3 adds
            // no chip.
            if (it < ages.size) {
                // Inflated with no parent, so the chip stays detached until addView.
                val chip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                chip.text = ages[it]
                binding.ages.addView(chip)
            }
        }
        binding.places.removeAllViews()
        item.lessonPlaces.forEach {
            if (it < places.size) {
                val chip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                chip.text = places[it]
                binding.places.addView(chip)
            }
        }
        // Produces the title followed by the count in parentheses, for example "<title> (5)".
        binding.addCommentTextLabel.text = StringBuffer()
            .append(getString(R.string.comments_add_comment_title))
            .append(" (")
            .append(item.commentsCount)
            .append(")")
            .toString()
        binding.commentsBlock.setOnClickListener {
            // These three arguments name the commented object by app label, model and id.
            val commentsFragment = CommentsListFragment().apply {
                arguments = Bundle().apply {
                    putString("current_app_label", "group")
                    putString("current_model", "userdiscipline")
                    putInt("current_object_id", item.id)
                }
            }
            // Shown through the activity's fragment manager, not this fragment's child manager.
            commentsFragment.show(requireActivity().supportFragmentManager, commentsFragment.tag)
        }
        binding.sendMessage.setOnClickListener {
            // Opens the messenger's compose screen through a deep link
            val uri = Uri.parse(
                "messengerflow://composeMessage/?user_id=${item.user}&user_fullname=${Uri.encode(item.userFullName)}"
            )
            // NavController.navigate(Uri) throws IllegalArgumentException when no destination in
            // the graph matches this link.
            findNavController().navigate(uri)
        }
    }


    override fun onStart() {
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }
}
